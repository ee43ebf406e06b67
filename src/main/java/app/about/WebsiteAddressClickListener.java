/*
 * Opens either the website or the address of a Contacts object through UiHelpersKt.openUrl,
 * picking one by the action code fixed at construction, so one class can serve both views.
 */
package app.about;

import android.view.View;

import net.obdavik.models.Contacts;
import net.obdavik.user.ui.about.AboutUsFragment;

import uiutil.UiHelpersKt;

public final class WebsiteAddressClickListener implements View.OnClickListener {
    // 0 opens the website, any other value opens the address
    public final int action;
    public final AboutUsFragment fragment;
    public final Contacts contacts;

    public WebsiteAddressClickListener(AboutUsFragment aboutUsFragment, Contacts contacts, int contactAction) {
        this.action = contactAction;
        this.fragment = aboutUsFragment;
        this.contacts = contacts;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches pass the chosen value to openUrl, and requireContext throws if the
        // fragment is no longer attached.
        switch (this.action) {
            case 0:
                UiHelpersKt.openUrl(this.fragment.requireContext(), this.contacts.getWebsite());
                return;
            default:
                UiHelpersKt.openUrl(this.fragment.requireContext(), this.contacts.getAddress());
                return;
        }
    }
}
