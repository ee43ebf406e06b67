/*
 * Handles a dialog button press for one of two screens, picked by the kind set at construction.
 * Which button was pressed is not checked.
 */
package app.installation;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.fragment.NavHostFragment;

import net.obdavik.user.InstallationRequestFragment;
import net.obdavik.user.ui.service.stores.StoresMapFragment;

/**
 * Kind 0 opens this app's system details page so a denied permission can be granted; any other
 * kind leaves the stores map screen.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public SettingsDialogListener(int listenerKind, Object listenerTarget) {
        this.kind = listenerKind;
        this.target = listenerTarget;
    }

    public final int kind;
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int button) {
        // Any non-zero kind, negatives included, takes the stores map branch.
        if (this.kind != 0) {
            StoresMapFragment mapFragment = (StoresMapFragment) this.target;
            // navigateUp moves to the previous destination in the fragment's navigation graph.
            NavHostFragment.findNavController(mapFragment).navigateUp();
            return;
        }
        InstallationRequestFragment installationFragment = (InstallationRequestFragment) this.target;
        // Building a package URI from this app's package name makes the settings action open this
        // app's own page. The dialog is not dismissed explicitly here.
        installationFragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", installationFragment.getPackageName(), null)));
    }
}
