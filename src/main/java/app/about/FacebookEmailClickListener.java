/*
 * Opens either the Facebook or the e-mail value of a Contacts object through UiHelpersKt.openUrl,
 * picking one by the action code fixed at construction, so one class can serve both views.
 */
package app.about;

import android.view.View;

import net.obdavik.models.Contacts;
import net.obdavik.user.ui.about.AboutUsFragment;

import uiutil.UiHelpersKt;

public final class FacebookEmailClickListener implements View.OnClickListener {
    // 0 opens Facebook, any other value opens the e-mail
    public final int action;
    public final AboutUsFragment fragment;
    public final Contacts contacts;

    public FacebookEmailClickListener(AboutUsFragment aboutUsFragment, Contacts contacts, int contactAction) {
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
                UiHelpersKt.openUrl(this.fragment.requireContext(), this.contacts.getFacebook());
                return;
            default:
                UiHelpersKt.openUrl(this.fragment.requireContext(), this.contacts.getEmail());
                return;
        }
    }
}
