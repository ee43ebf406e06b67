/*
 * Opens the Instagram link through UiHelpersKt.openUrl or dials the phone number through
 * UiHelpersKt.dial, picking one by the action code fixed at construction, so one class can serve
 * both views.
 */
package app.about;

import android.view.View;

import net.obdavik.models.Contacts;
import net.obdavik.user.ui.about.AboutUsFragment;

import uiutil.UiHelpersKt;

public final class InstagramPhoneClickListener implements View.OnClickListener {
    // 0 opens Instagram, any other value dials the phone
    public final int action;
    public final AboutUsFragment fragment;
    public final Contacts contacts;

    public InstagramPhoneClickListener(AboutUsFragment aboutUsFragment, Contacts contacts, int contactAction) {
        this.action = contactAction;
        this.fragment = aboutUsFragment;
        this.contacts = contacts;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Contact values are read at click time, and requireContext throws if the fragment is no
        // longer attached.
        switch (this.action) {
            case 0:
                UiHelpersKt.openUrl(this.fragment.requireContext(), this.contacts.getInstagram());
                return;
            default:
                UiHelpersKt.dial(this.fragment.requireContext(), this.contacts.getPhone());
                return;
        }
    }
}
