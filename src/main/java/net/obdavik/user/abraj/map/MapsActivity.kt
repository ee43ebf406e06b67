/*
 * onCreate asks for fine and coarse location when neither is held. loadTowers then runs at once,
 * or when the permission dialog returns, granted or not. With no location known, it shows a
 * message instead of calling the server. Both server calls reach the screen as ResponseWrapper
 * flows whose Success carries raw JSON, which is decoded here with json. The progress bar shows
 * only while the latest result is Loading.
 */
package net.obdavik.user.abraj.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.repo.safecall.NetworkClientHolder
import app.repo.safecall.getTowerInfoSafe
import app.repo.safecall.getTowers
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.Tower
import net.obdavik.models.TowersResponse
import net.obdavik.user.R
import net.obdavik.user.databinding.ActivityMapsBinding
import ui.common.BaseActivity
import uiutil.ViewExtensionsKt

/**
 * The Abraj module: the portal's towers near the user (GET towers?lat=&lng=) on the map and in a
 * list, and a tapped tower's info (GET towers/{id}).
 */
class MapsActivity : BaseActivity<ActivityMapsBinding>() {

    /**
     * The same holder is passed as both network arguments of each call below.
     */
    private val holder = NetworkClientHolder(0)
    /**
     * ignoreUnknownKeys lets replies with extra fields decode into TowersResponse and Tower
     * instead of throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The grant map is ignored. loadTowers rechecks through lastLocation and shows
     * location_unavailable if both permissions were denied.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        loadTowers()
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityMapsBinding = ActivityMapsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        if (hasLocationPermission()) {
            loadTowers()
        } else {
            // Asking for both lets the user grant only approximate location; hasLocationPermission
            // accepts either.
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? {
        if (!hasLocationPermission()) return null
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Takes the newest cached fix over all enabled providers; for example, a network fix five
        // minutes newer beats a gps fix. No new fix is requested, so this is null when nothing is
        // cached.
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    private fun loadTowers() {
        val location = lastLocation()
        if (location == null) {
            binding.tvCoverage.setText(R.string.location_unavailable)
            return
        }
        lifecycleScope.launch {
            getTowers(holder, holder, location.latitude, location.longitude).collect { result ->
                binding.progress.visibility = if (result is ResponseWrapper.Loading) View.VISIBLE else View.GONE
                // Success holds a JSON string that is decoded here; Failure shows its message via
                // showError; Loading only toggles the progress bar.
                when (result) {
                    is ResponseWrapper.Success -> showTowers(location, json.decodeFromString<TowersResponse>(result.value))
                    is ResponseWrapper.Failure -> ViewExtensionsKt.showError(binding.root, result.msg, false)
                    else -> Unit
                }
            }
        }
    }

    private fun showTowers(location: Location, response: TowersResponse) {
        binding.tvCoverage.setText(if (response.flag == true) R.string.tower_covered else R.string.tower_not_covered)
        // Clearing first keeps rows from an earlier load from piling up.
        binding.lytTowers.removeAllViews()
        response.towers.forEach { tower ->
            binding.lytTowers.addView(TextView(this).apply {
                // A missing name shows as empty, and a missing distance as 0.
                text = getString(R.string.tower_distance, tower.name.orEmpty(), tower.distance ?: 0)
                setPadding(0, 16, 0, 16)
                // A tower without an id sends no info request when tapped.
                setOnClickListener { tower.id?.let { loadTowerInfo(it) } }
            })
        }
        (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync { map ->
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 12f))
            // The camera centres on the user's fix at zoom 12. Towers missing either coordinate
            // get no marker but still appear in the list.
            response.towers.forEach { tower ->
                if (tower.latitude != null && tower.longitude != null) {
                    map.addMarker(MarkerOptions().position(LatLng(tower.latitude, tower.longitude)).title(tower.name))
                }
            }
        }
    }

    /**
     * Runs on each tap, so requests can overlap, and the last Success to arrive fills tvTowerInfo.
     */
    private fun loadTowerInfo(towerId: Int) {
        lifecycleScope.launch {
            flow { getTowerInfoSafe(holder, towerId, holder) }.collect { result ->
                binding.progress.visibility = if (result is ResponseWrapper.Loading) View.VISIBLE else View.GONE
                when (result) {
                    is ResponseWrapper.Success -> showTowerInfo(json.decodeFromString<Tower>(result.value))
                    is ResponseWrapper.Failure -> ViewExtensionsKt.showError(binding.root, result.msg, false)
                    else -> Unit
                }
            }
        }
    }

    private fun showTowerInfo(tower: Tower) {
        // Null phone entries are dropped and the rest joined with commas; for example, ["1", null,
        // "2"] shows as "1, 2". Missing coordinates show as empty.
        binding.tvTowerInfo.text = getString(
            R.string.tower_info, tower.name.orEmpty(), tower.phones.orEmpty().filterNotNull().joinToString(", "),
            tower.latitude?.toString().orEmpty(), tower.longitude?.toString().orEmpty()
        )
        binding.tvTowerInfo.visibility = View.VISIBLE
    }
}
