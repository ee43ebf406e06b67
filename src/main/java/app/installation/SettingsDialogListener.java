package app.installation;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.fragment.NavHostFragment;

import net.obdavik.user.InstallationRequestFragment;
import net.obdavik.user.ui.service.stores.StoresMapFragment;

/**
 * Kind 0 opens this app's system details page so a denied permission can be granted; any other
 * kind calls n() on the stores map fragment's a1_2.o helper.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public SettingsDialogListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final int kind;
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.kind != 0) {
            StoresMapFragment this$0 = (StoresMapFragment) this.target;
            int i2 = StoresMapFragment.defaultIndex;
            NavHostFragment.findNavController(this$0).navigateUp();
            return;
        }
        InstallationRequestFragment this$02 = (InstallationRequestFragment) this.target;
        int i3 = InstallationRequestFragment.ANY_ID;
        // The uri has the form package:<name>, which the details settings page needs to pick the
        // app.
        this$02.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", this$02.getPackageName(), null)));
    }
}
