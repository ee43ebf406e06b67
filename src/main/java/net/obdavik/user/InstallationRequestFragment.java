// TEMPORARY stand-in so that the login screen compiles: the real activity waits in
// src/pending/net/obdavik/user/InstallationRequestFragment.java and replaces this file with its issue.
package net.obdavik.user;

public final class InstallationRequestFragment extends android.app.Activity {
}
