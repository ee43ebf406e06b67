/*
 * Robolectric tests of the guest flows against StubServer. One test checks that the login screen's
 * guest link opens GuestActivity, one that each grid card reaches its screen, and one that the
 * Abraj map lists towers for a simulated GPS fix. Helpers find the fragment on screen in the guest
 * nav host, tap grid cards once the grid is built, fetch a recycler once it has rows, and send the
 * split-install state broadcast. Asynchronous data is awaited with waitFor conditions rather than
 * fixed delays.
 */
package net.obdavik.user

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import net.obdavik.stub.StubServer
import net.obdavik.user.abraj.map.MapsActivity
import net.obdavik.user.ui.guest.GuestActivity
import net.obdavik.user.ui.guest.main.MainFragment
import net.obdavik.user.ui.guest.rewards.LoginRewardsFragment
import net.obdavik.user.ui.guest.services.info.ServiceInfoFragment
import net.obdavik.user.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuestTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Runs before every test, so each test begins with the server freshly started and reset.
        StubServer.start().reset()
        // As in a fresh process: the Play library (2.1.0) keeps its install manager and listener
        // registry in statics bound to the first Application of this JVM.
        for (holder in listOf("zzu" to "zza", "zzx" to "zzc")) {
            // Sets each named static field to null by reflection; a missing class or field throws
            // here and fails the setup.
            Class.forName("com.google.android.play.core.splitinstall." + holder.first).getDeclaredField(holder.second)
                .apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * The destination fragments live in the nav host's child manager.
     */
    private fun GuestActivity.host() = supportFragmentManager.findFragmentById(R.id.guest_nav_host) as NavHostFragment
    /**
     * The last fragment added is taken as the one on screen; null means nothing is shown yet.
     */
    private fun GuestActivity.shown(): Fragment? = host().childFragmentManager.fragments.lastOrNull()
    /** Taps card [index] of the grid, once the grid is back on screen. */
    private fun GuestActivity.tapCard(index: Int) {
        // The grid counts as ready at six children, matching the card indexes 0 to 5 tapped below.
        waitFor("grid") { (shown() as? MainFragment)?.binding?.glType?.childCount == 6 }
        (shown() as MainFragment).binding!!.glType.getChildAt(index).findViewById<android.view.View>(R.id.lyt_parent).performClick()
    }

    /** Rows of the recycler [id] inside the shown screen, once the stand-in's data is there. */
    private fun GuestActivity.rows(id: Int): RecyclerView? =
        shown()?.view?.findViewById<RecyclerView>(id)?.takeIf { it.childCount > 0 }

    /** The store's broadcast of the install session's state (no session was opened without a store, so id 0). */
    private fun storeReports(status: Int, downloaded: Long) {
        // The action is the one the split-install library listens for, and setPackage keeps the
        // broadcast inside this app.
        app.sendBroadcast(Intent("com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService")
            .setPackage(app.packageName)
            .putExtra("session_state", Bundle().apply {
                putInt("session_id", 0)
                putInt("status", status)
                putLong("bytes_downloaded", downloaded)
                // With a total of 100, bytes_downloaded reads directly as a percentage, so 50
                // gives the 50% checked below.
                putLong("total_bytes_to_download", 100)
                putStringArrayList("module_names", arrayListOf("abraj"))
                putStringArrayList("languages", arrayListOf())
            }))
        // Idling delivers the broadcast to its receivers before the next tap reads the session
        // state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun completeAsGuestOpensTheGuestArea() {
        ActivityScenario.launch(LoginActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("network type") { activity.loginViewModel.networkType == "wireless" }
                // Tapped only after the network type has loaded as "wireless".
                activity.binding.tvCompleteAsGuest.performClick()
                // Robolectric records the started intent without launching it, so the test reads
                // the target class from the app's queue.
                assertEquals(GuestActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun eachCardOfTheGridOpensItsScreen() {
        ActivityScenario.launch(GuestActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val nav = activity.host().navController
                activity.tapCard(0)
                waitFor("public packages") { activity.rows(R.id.rv_packages) != null }
                assertEquals(R.id.packagesFragment, nav.currentDestination?.id)
                // The guest route to packages must carry is_public set to true.
                assertEquals(true, nav.currentBackStackEntry?.arguments?.getBoolean("is_public"))
                // Pops back to the grid so the next tapCard can find it.
                nav.popBackStack()

                activity.tapCard(1)
                waitFor("login sheet") { (activity.shown() as? LoginRewardsFragment)?.binding != null }
                (activity.shown() as LoginRewardsFragment).binding!!.btnLogin.performClick()
                assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
                // A non-inclusive pop to mainFragment removes the sheet and anything above it,
                // leaving the grid on top.
                nav.popBackStack(R.id.mainFragment, false)

                activity.tapCard(2)
                waitFor("jobs") { activity.rows(R.id.rv_jobs) != null }
                assertEquals(R.id.jobsListFragment, nav.currentDestination?.id)
                nav.popBackStack()

                activity.tapCard(4)
                waitFor("public services") { activity.rows(R.id.rv_services) != null }
                activity.rows(R.id.rv_services)!!.getChildAt(0).performClick()
                waitFor("service info") { (activity.shown() as? ServiceInfoFragment)?.binding != null }
                val info = (activity.shown() as ServiceInfoFragment).binding!!.root
                // The first public service row from StubServer is expected to be titled "Home
                // Internet".
                assertEquals("Home Internet", info.findViewById<TextView>(R.id.tv_title).text.toString())
                nav.popBackStack(R.id.mainFragment, false)

                activity.tapCard(5)
                // This screen loads no data, so the destination id is the only thing to wait for.
                waitFor("about") { nav.currentDestination?.id == R.id.aboutUsFragment }
                nav.popBackStack()

                // Abraj: the store reports the session half downloaded (the card tells the progress), then installed (the card opens the map)
                storeReports(SplitInstallSessionStatus.DOWNLOADING, 50)
                // Tapped after the DOWNLOADING report, so the card shows progress: 50 of 100 bytes
                // appears as 50%.
                activity.tapCard(3)
                waitFor("abraj half") {
                    activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                        ?.text?.toString() == "Abraj is downloading 50%"
                }
                // After the INSTALLED report, the next tap opens the map activity instead of a
                // progress message.
                storeReports(SplitInstallSessionStatus.INSTALLED, 100)
                activity.tapCard(3)
                assertEquals(MapsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
                activity.onBackPressedDispatcher.onBackPressed()
                // Back on the grid, the start destination, leaves nothing to pop, so the activity
                // finishes.
                assertTrue(activity.isFinishing) // back on the grid closes the guest area
            }
        }
    }

    @Test
    fun theAbrajMapListsTheNearestTowersAndATowersInfo() {
        // Granted before the activity is built, so its location request is allowed from the start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // buildActivity creates the instance without running its lifecycle, which lets the
        // location manager be prepared before onCreate.
        val controller = Robolectric.buildActivity(MapsActivity::class.java)
        val activity = controller.get()
        // the activity's own (language) context has its own location manager
        shadowOf(activity.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            // The towers are ordered from this fix, and the test expects Ramallah Tower first for
            // it.
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.9; longitude = 35.2 })
        }
        // setup runs create, start, resume and makes the activity visible.
        controller.setup()
        waitFor("towers") { activity.binding.lytTowers.childCount == 6 }
        assertEquals(activity.getString(R.string.tower_covered), activity.binding.tvCoverage.text.toString())
        val nearest = activity.binding.lytTowers.getChildAt(0) as TextView
        // The full text is passed as the failure message; startsWith tolerates text after the
        // tower name.
        assertTrue(nearest.text.toString(), nearest.text.startsWith("Ramallah Tower"))
        nearest.performClick()
        waitFor("tower info") { activity.binding.tvTowerInfo.isShown }
        // Both phone numbers of the tapped tower are expected, joined by a comma and a space.
        assertTrue(activity.binding.tvTowerInfo.text.contains("0599100001, 0599100002"))
        // Drives the activity through pause, stop and destroy so its lifecycle ends within the
        // test.
        controller.pause().stop().destroy()
    }
}
