/*
 * Handles the result of a multiple-permission request for one of two screens, chosen by kind: kind
 * 8 means the target is InstallationRequestFragment, any other kind means StoresMapFragment. On
 * the installation screen, a grant starts a location settings check whose result goes to
 * LocationSettingsCallback. A denial there shows a dialog with settings and close buttons. On the
 * stores map only a denial is handled, with a dialog offering settings and cancel.
 */
package permissions;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;

import app.home.listeners.DialogButtonClickListener;
import app.installation.DialogClickListener;
import app.installation.LocationSettingsCallback;
import app.installation.SettingsDialogListener;

import net.obdavik.user.InstallationRequestFragment;
import net.obdavik.user.R;
import net.obdavik.user.ui.service.stores.StoresMapFragment;

/**
 * Answer to the location permission request; kind 8 is the installation screen, any other kind the
 * stores map. A denial shows a dialog that leads to the app settings.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Object target;

    public PermissionResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        // Granted means no permission was refused. A single false among several answers counts as
        // a denial, and an empty map counts as granted.
        boolean granted = !result.containsValue(Boolean.FALSE);
        if (kind == 8) {
            // The cast throws ClassCastException if kind and target do not match.
            InstallationRequestFragment activity = (InstallationRequestFragment) target;
            if (granted) {
                // Location settings are checked first; the callback starts the updates.
                LocationServices.getSettingsClient(activity)
                        .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(activity.locationRequest).build())
                        .addOnCompleteListener(new LocationSettingsCallback(activity));
            } else {
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.location_permission_title)
                        .setMessage(R.string.location_permission_msg)
                        .setPositiveButton(R.string.settings, new SettingsDialogListener(0, activity))
                        .setNegativeButton(R.string.close, new DialogClickListener(0, activity))
                        .show();
            }
            // Returning here keeps the stores-map branch below from ever seeing this target.
            return;
        }
        StoresMapFragment fragment = (StoresMapFragment) target;
        // A grant does nothing in this callback.
        if (!granted) {
            // requireActivity throws if the fragment is no longer attached when the answer
            // arrives.
            new MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setTitle(R.string.location_permission_title)
                    .setMessage(R.string.location_permission_msg)
                    .setPositiveButton(R.string.settings, new DialogButtonClickListener(2, fragment))
                    .setNegativeButton(R.string.cancel, new SettingsDialogListener(1, fragment))
                    .show();
        }
    }
}
