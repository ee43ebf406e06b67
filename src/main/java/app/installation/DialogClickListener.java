/*
 * Handles a dialog button press: kind 0 finishes the installation request screen, while any other
 * kind logs the user out of the profile and dismisses the dialog. The pressed button's index is
 * ignored.
 */
package app.installation;

import android.content.DialogInterface;

import app.profile.ProfileViewModel;

import net.obdavik.user.InstallationRequestFragment;
import net.obdavik.user.ui.profile.ProfileFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public DialogClickListener(int listenerKind, Object listenerTarget) {
        this.kind = listenerKind;
        this.target = listenerTarget;
    }

    public final int kind;
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind != 0) {
            ProfileFragment profileFragment = (ProfileFragment) this.target;
            ProfileViewModel viewModel = profileFragment.getViewModel();
            viewModel.logOut();
            // Only the logout path dismisses the dialog explicitly; the installation path calls
            // finish and leaves the dialog untouched.
            dialogInterface.dismiss();
            return;
        }
        InstallationRequestFragment installationFragment = (InstallationRequestFragment) this.target;
        installationFragment.finish();
    }
}
