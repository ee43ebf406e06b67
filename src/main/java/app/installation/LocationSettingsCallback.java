package app.installation;

import android.content.IntentSender;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.location.LocationRequest;

import net.obdavik.user.InstallationRequestFragment;

/**
 * Both location-settings outcomes of the installation screen land here: the settings task result
 * and the result of the system dialog it may launch.
 */
public final class LocationSettingsCallback implements ActivityResultCallback, s7.d_2<i7.f> {
    public LocationSettingsCallback(InstallationRequestFragment installationRequestFragment) {
        this.fragment = installationRequestFragment;
    }
    public final InstallationRequestFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        InstallationRequestFragment installationRequestFragment = this.fragment;
        ActivityResult it = (ActivityResult) obj;
        int i = InstallationRequestFragment.ANY_ID;
        // -1 is Activity.RESULT_OK; only then are location updates started. A cancelled dialog
        // starts nothing.
        if (it.getResultCode() == -1) {
            d7.h_2 fusedLocationProviderClient = installationRequestFragment.fusedLocationClient;
            LocationRequest locationRequest = installationRequestFragment.locationRequest;
            i7.b_2 locationCallback = installationRequestFragment.locationCallback;
            fusedLocationProviderClient.d(locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    @Override
    public final void h(s7.i_2<i7.f> it) {
        InstallationRequestFragment this$0 = this.fragment;
        int i = InstallationRequestFragment.ANY_ID;
        try {
            // Throws when the device location settings do not yet satisfy the request; the catch
            // below covers that path.
            i7.f response = it.i(o6.a_2.class);
            d7.h_2 fusedLocationProviderClient = this$0.fusedLocationClient;
            LocationRequest locationRequest = this$0.locationRequest;
            i7.b_2 locationCallback = this$0.locationCallback;
            // Updates are delivered on the main looper, so the callback may touch views directly.
            fusedLocationProviderClient.d(locationRequest, locationCallback, Looper.getMainLooper());
        } catch (o6.a_2 exception) {
            // The resolvable exception carries a pending intent whose dialog lets the user turn
            // location on; its result comes back through onActivityResult above.
            o6.a_2 resolvable = (o6.e_2) exception;
            ActivityResultLauncher<IntentSenderRequest> activityResultLauncher = this$0.gpsSettingsLauncher;
            IntentSender intentSender = resolvable.l.o.getIntentSender();
            activityResultLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
        }
    }
}
