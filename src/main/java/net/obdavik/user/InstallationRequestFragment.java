/*
 * Runs the installation request screen. It asks for location permission at start and prepares a
 * location client whose results are written as text into the view model's latitude and longitude.
 * Two LiveData streams drive the UI. Form errors set messages on three input layouts. API events
 * switch the submit button's loading state and send success or failure to SuccessHandler or
 * FailureHandler. The view model is created lazily from this screen's own store, factory and
 * extras, and then cached.
 */
package net.obdavik.user;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.Priority;


import permissions.PermissionResultCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.location.LocationServices;

import app.installation.ClickHandler;
import app.installation.ForwardingObserver;
import app.installation.FragmentObserver;
import app.installation.InstallationRequestViewModel;
import app.installation.LocationSettingsCallback;

import forms.state.FieldErrorsState;

import ui.common.BaseActivity;

import net.obdavik.core.model.models.events.ApiEvent;

import kotlin.Unit;

import uiutil.ViewExtensionsKt;

import net.obdavik.user.databinding.FragmentInstallationRequestBinding;

import java.util.ArrayList;

@SuppressLint(value = {"MissingPermission"})
public final class InstallationRequestFragment extends BaseActivity<FragmentInstallationRequestBinding> {
    public static final int ANY_ID = 0;
    public final ViewModelLazy<InstallationRequestViewModel> installationRequestViewModel;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationCallback locationCallback;
    public LocationRequest locationRequest;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher gpsSettingsLauncher;
    public final ArrayList<String> permissions;

    @Override
    public final Function1<LayoutInflater, FragmentInstallationRequestBinding> getBindingInflater() {
        return FragmentInstallationRequestBinding::inflate;
    }

    public final InstallationRequestViewModel getViewModel() {
        return installationRequestViewModel.getValue();
    }

    public InstallationRequestFragment() {
        super();
        // The suppliers are method references, so the store, factory and extras are read only when
        // getViewModel first runs, not during construction.
        installationRequestViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(InstallationRequestViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
        permissions = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        // Result launchers must be registered before the activity reaches STARTED, and registering
        // them in the constructor meets that rule.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(8, this));
        gpsSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new LocationSettingsCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request is launched on every onCreate, including after recreation, and
        // its result goes to the PermissionResultCallback registered above.
        permissionLauncher.launch(permissions.toArray(new String[0]));

        locationCallback = new LocationCallback() {
            @Override
            public final void onLocationResult(LocationResult locationResult) {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                // Each location in the batch overwrites the one before it, so after the loop the
                // view model holds the last location. An empty batch leaves the old values in
                // place.
                for (Location location : locationResult.getLocations()) {
                    getViewModel().latitude = String.valueOf(location.getLatitude());
                    getViewModel().longitude = String.valueOf(location.getLongitude());
                }
            }
        };

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // 20000 ms is the requested update interval. High accuracy is requested, but the first fix
        // is not held back while waiting for accuracy. The request and callback are only stored
        // here; this method starts no updates.
        LocationRequest.Builder builder = new LocationRequest.Builder(20000L);
        builder.setWaitForAccurateLocation(false);
        builder.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        this.locationRequest = builder.build();

        LiveData formState = getViewModel().formState;
        // Each form state passes its username, phone and location error values to the matching
        // layouts; the referral layout is not touched.
        Function1<FieldErrorsState, Unit> formErrorsCallback = formErrors -> {
            FragmentInstallationRequestBinding binding = this.getBinding();
            TextInputLayout usernameLayout = binding.tilUsername;
            Intrinsics.checkNotNullExpressionValue(usernameLayout, "tilUsername");

            ViewExtensionsKt.setErrorRes(usernameLayout, formErrors.usernameError);
            TextInputLayout phoneLayout = binding.tilPhone;
            Intrinsics.checkNotNullExpressionValue(phoneLayout, "tilPhone");
            ViewExtensionsKt.setErrorRes(phoneLayout, formErrors.phoneError);
            TextInputLayout locationLayout = binding.tilLocation;
            Intrinsics.checkNotNullExpressionValue(locationLayout, "tilLocation");
            ViewExtensionsKt.setErrorRes(locationLayout, formErrors.locationError);
            return Unit.INSTANCE;
        };
        // Observing with this screen as owner ties delivery to its lifecycle: updates arrive only
        // while it is started, and the observer is removed on destroy.
        formState.observe(this, new ForwardingObserver(0, formErrorsCallback));

        getBinding().btnSubmit.setOnClickListener(new ClickHandler(0, this));

        LiveData messageEvents = getViewModel().messageEvents;
        Intrinsics.checkNotNullParameter(messageEvents, "<this>");
        Function1<ApiEvent, Unit> apiEventCallback = event -> {
            MaterialButton submitButton = this.getBinding().btnSubmit;
            Intrinsics.checkNotNullExpressionValue(submitButton, "btnSubmit");
            // The loading flag and submit label are applied to the button on every event, before
            // success or failure is handled.
            ViewExtensionsKt.setLoading(submitButton, event.isLoading(), getString(R.string.submit));
            // Only the parts present on the event run: a success message goes to SuccessHandler
            // and a failure goes to FailureHandler.
            event.getSuccessIfPresent(new SuccessHandler(this));
            event.getFailureIfPresent(new FailureHandler(this));
            return Unit.INSTANCE;
        };
        messageEvents.observe(this, new FragmentObserver(0, apiEventCallback));
    }
}
