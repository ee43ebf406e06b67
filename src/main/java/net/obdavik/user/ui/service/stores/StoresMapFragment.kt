/*
 * Shows stores on a Google map with a horizontal, snapping carousel of store cards, and recenters
 * the map on the device location. The location permission prompt starts in onCreate, the map
 * arrives asynchronously in onMapReady, and location updates run from onResume until onPause. Each
 * location fix moves the camera once the map is ready and is passed to the view model, whose
 * events go to StoresUpdateHandler. The adapter's card actions either open a call confirmation
 * dialog or hand the store's coordinates to an external maps app.
 */
package net.obdavik.user.ui.service.stores

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.home.listeners.DialogCancelClickListener
import app.store.StoreAdapter
import events.StoreEvent
import uiutil.setupRecycler
import stores.CallStoreListener
import stores.SettingsResultCallback
import stores.StoreScrollListener
import stores.StoresUpdateHandler
import stores.StoresViewModel
import permissions.PermissionResultCallback
import net.obdavik.models.Store
import net.obdavik.user.R
import net.obdavik.user.databinding.FragmentStoresMapBinding
import ui.common.BaseBindingFragment

/**
 * Location calls in this class run without a compile-time permission check; onResume and onMapReady check
 * the permission at run time.
 */
@SuppressLint("MissingPermission")
class StoresMapFragment : BaseBindingFragment<FragmentStoresMapBinding>(), OnMapReadyCallback {

    companion object {
        const val defaultIndex = 0
    }

    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Assigned only in onMapReady, which can come after the first location fix, so the location
     * callback checks isInitialized before using it.
     */
    private lateinit var mMap: GoogleMap

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStoresMapBinding =
        FragmentStoresMapBinding::inflate

    private val storesViewModel by viewModels<StoresViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // permissionLauncher and locationPermissions are declared further down, but both are
        // property initializers that run during construction, so they are set before onCreate, as
        // the Activity Result API requires.
        permissionLauncher.launch(locationPermissions.toTypedArray())
    }

    /**
     * getMapAsync returns at once and later calls onMapReady on this fragment, which is where mMap
     * is set.
     */
    override fun onViewCreated(view: View) {
        (childFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment).getMapAsync(this)

        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        val updateHandler = StoresUpdateHandler(this)
        // Observed with viewLifecycleOwner, so events stop reaching the handler once the view is
        // destroyed, even if the fragment lives on.
        storesViewModel.events.observe(viewLifecycleOwner) { updateHandler(it) }

        binding.rvStores.setupRecycler(storesAdapter, layoutManager, 2)

        // LinearSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so any existing one is cleared first.
        binding.rvStores.onFlingListener = null
        LinearSnapHelper().attachToRecyclerView(binding.rvStores)
        binding.rvStores.addOnScrollListener(StoreScrollListener(this))
    }

    override fun onResume() {
        super.onResume()

        // A new callback is built on each resume, and onPause removes that same instance.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A batch can hold several fixes; each one updates the view model, and the last
                // one decides where the camera ends up.
                for (location in locationResult.locations) {
                    // The map may not be ready yet when the first location arrives
                    if (::mMap.isInitialized) {
                        mMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(location.latitude, location.longitude),
                                15f
                            )
                        )
                    }
                    storesViewModel.updateLocation(location.latitude, location.longitude)
                }
            }
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // The interval is in milliseconds, so 200000 asks for a fix about every 200 seconds, and
        // the first fix is not held back to wait for better accuracy.
        locationRequest = LocationRequest.Builder(200000).setWaitForAccurateLocation(false).build()
        // Without the permission the request throws; the resume after the prompt asks again.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) return
        // The main looper runs the callback on the UI thread, where moving the map camera is
        // allowed.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    override fun onPause() {
        super.onPause()
        // onPause always follows onResume, so fusedLocationClient and locationCallback are already
        // set here even when the permission check skipped the request.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onMapReady(map: GoogleMap) {
        this.mMap = map
        // Tapping the map shows or hides the store carousel.
        map.setOnMapClickListener { binding.rvStores.isVisible = !binding.rvStores.isVisible }

        val uiSettings = mMap.uiSettings
        uiSettings.isZoomControlsEnabled = true
        uiSettings.isCompassEnabled = true
        uiSettings.isMyLocationButtonEnabled = true

        // The my-location layer is turned on only when fine location is granted; with coarse
        // location alone the map shows no location dot.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.isMyLocationEnabled = true
        }
    }

    fun moveToStore(store: Store) {
        // The carousel position is the store's index in the view model's list, found by equality.
        binding.rvStores.scrollToPosition(storesViewModel.stores.indexOf(store))
        // A store with no latitude or longitude uses 0.0 for the missing value.
        mMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(store.lat ?: 0.0, store.lng ?: 0.0),
                15f
            )
        )
    }

    private val locationPermissions = arrayListOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Built during construction, so the adapter exists before onViewCreated passes it to the
     * RecyclerView; any other event type is ignored.
     */
    private val storesAdapter = StoreAdapter { event ->
        when (event) {
            is StoreEvent.CallStore -> {
                MaterialAlertDialogBuilder(
                    requireActivity(),
                    R.style.Body_ThemeOverlay_MaterialComponents_MaterialAlertDialog
                ).apply {
                    setTitle(R.string.call_store_title)
                    setMessage(getString(R.string.call_store_msg, event.store.name))
                    setNegativeButton(
                        resources.getString(R.string.cancel),
                        DialogCancelClickListener()
                    )
                    // CallStoreListener gets the fragment and the tapped store, so the positive
                    // button acts on that store.
                    setPositiveButton(
                        resources.getString(R.string.call),
                        CallStoreListener(this@StoresMapFragment, event.store)
                    )
                    show()
                }
            }
            is StoreEvent.OpenMaps -> {
                // A store at 59.9, 10.7 named Shop gives geo:59.9,10.7?q=59.9,10.7(Shop), which
                // centers a maps app on the point and labels the pin with the store name.
                requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "geo:" + "${event.store.lat},${event.store.lng}" + "?q=${event.store.lat},${event.store.lng}(${event.store.name})"
                        )
                    )
                )
            }
            else -> {}
        }
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(11, this))

    /**
     * Registered at construction like permissionLauncher, and its result goes to
     * SettingsResultCallback with this fragment.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this))
}
