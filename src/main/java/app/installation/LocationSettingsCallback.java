/*
 * Starts location updates once the device's location settings are satisfied. onComplete checks the
 * settings task: on success it requests updates at once, and when the failure can be resolved by
 * the user it launches the resolution through the fragment's settings launcher. onActivityResult
 * requests the same updates only when a result comes back with RESULT_OK. Both paths read the
 * fragment's fused client, request and callback at call time, so those fields must be set before
 * either callback fires.
 */
package app.installation;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import net.obdavik.user.InstallationRequestFragment;

/**
 * Both location-settings outcomes of the installation screen land here: the settings task result
 * and the result of the system dialog the task may launch.
 */
public final class LocationSettingsCallback implements ActivityResultCallback, OnCompleteListener<LocationSettingsResponse> {
    public LocationSettingsCallback(InstallationRequestFragment installationRequestFragment) {
        this.fragment = installationRequestFragment;
    }
    public final InstallationRequestFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        InstallationRequestFragment installationRequestFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        // Any other result code does nothing, so updates stay off and nothing retries.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            FusedLocationProviderClient fusedLocationProviderClient = installationRequestFragment.fusedLocationClient;
            LocationRequest locationRequest = installationRequestFragment.locationRequest;
            LocationCallback locationCallback = installationRequestFragment.locationCallback;
            // Passing the main looper makes location results arrive on the UI thread.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> settingsTask) {
        InstallationRequestFragment requestFragment = this.fragment;
        try {
            // getResult rethrows the task's failure as ApiException. The response itself is never
            // read; only the task's success matters.
            LocationSettingsResponse response = settingsTask.getResult(ApiException.class);
            FusedLocationProviderClient fusedLocationProviderClient = requestFragment.fusedLocationClient;
            LocationRequest locationRequest = requestFragment.locationRequest;
            LocationCallback locationCallback = requestFragment.locationCallback;
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        } catch (ApiException exception) {
            // A failure that offers no resolution ends here, without starting updates or telling
            // the user.
            if (!(exception instanceof ResolvableApiException)) {
                return;
            }
            ResolvableApiException resolvable = (ResolvableApiException) exception;
            ActivityResultLauncher<IntentSenderRequest> activityResultLauncher = requestFragment.gpsSettingsLauncher;
            IntentSender intentSender = resolvable.getResolution().getIntentSender();
            // The resolution is wrapped in an IntentSenderRequest so the activity result API can
            // start it.
            activityResultLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
        }
    }
}
