/*
 * Robolectric tests of the troubleshooting run. From the services tab, the start screen leads to a
 * pinging screen, then to a speed test page whose JavaScript bridge the test feeds readings, then
 * to a verdict and either back to services or to a steps screen. StubServer is told which network
 * the device is on, and routerAt sets the DNS server the app takes as the router. The screens
 * advance through delayed steps, so waitRunning moves the main looper's clock forward instead of
 * only running tasks already due. The fibre and wireless runs differ in the hosts pinged and in
 * where Proceed leads. A router that doesn't answer stops on a timeout status, and an outside
 * network never starts a run.
 */
package net.obdavik.user

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.ServiceButtonCard
import net.obdavik.stub.StubServer
import net.obdavik.user.model.dto.TroubleShootStatus
import net.obdavik.user.ui.main.MainActivity
import net.obdavik.user.ui.service.speed.SpeedTestFragment
import net.obdavik.user.ui.troubleshooting.TroubleShootingFragment
import net.obdavik.user.ui.troubleshooting.TroubleShootingStartFragment
import net.obdavik.user.ui.troubleshooting.TroubleShootingStepsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import speedtest.SpeedTestJsBridge
import java.net.InetAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TroubleshootingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Like waitFor, but lets the main looper's clock run, so the screens' delayed steps happen. */
    private fun waitRunning(what: String, seconds: Long = 40, condition: () -> Boolean) {
        // Defaults to 40 seconds of real time, while each pass also moves the looper clock 100 ms.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // Unlike idle(), idleFor also runs tasks posted with a delay up to 100 ms ahead.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Takes the last fragment among the nav host's children. Inside this class, it is used instead
     * of the top-level screen().
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!.childFragmentManager.fragments.last()

    /**
     * Read from the window's decor view, so any snackbar in the activity is found; null when none
     * shows.
     */
    private fun MainActivity.snackbar(): String? =
        window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The router is the active network's first DNS server. */
    private fun routerAt(address: String?) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val lp = LinkProperties()
        // Called reflectively. With null, no DNS server is added and the list stays empty.
        if (address != null) ReflectionHelpers.callInstanceMethod<Any>(lp, "addDnsServer", ClassParameter.from(InetAddress::class.java, InetAddress.getByName(address)))
        // Robolectric then returns these properties for the active network.
        shadowOf(cm).setLinkProperties(cm.activeNetwork, lp)
    }

    /** Services tab -> troubleshooting tile -> Start; returns on the pinging screen. */
    private fun MainActivity.startFromServices() {
        waitRunning("home") { navController.currentDestination?.id == R.id.homeFragment }
        binding.bottomNav.selectedItemId = R.id.servicesFragment
        // The tile only exists once the services screen has built its tiles.
        waitRunning("services") { findViewById<ServiceButtonCard>(R.id.service_troubleshooting) != null }
        findViewById<ServiceButtonCard>(R.id.service_troubleshooting).binding!!.lytParent.performClick()
        waitRunning("start screen") { screen() is TroubleShootingStartFragment }
        (screen() as TroubleShootingStartFragment).binding!!.btnStart.performClick()
        // Returns as soon as the pinging screen is current; its steps carry on during later waits.
        waitRunning("pinging screen") { screen() is TroubleShootingFragment }
    }

    @Test
    fun aFibreRunWithAGoodSpeedSaysSoAndProceedsToServices() {
        signIn("ftth.user", "ftth-pass")
        // Sets the network name StubServer reports for the device.
        StubServer.start().setNetworkAs("AS209273 Obdavik Fibre")
        routerAt("127.0.0.1")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.startFromServices()
                val pinging = activity.screen() as TroubleShootingFragment
                assertEquals("127.0.0.1", pinging.viewModel.networkType) // the ONT address from GET ont_ip
                // The pings end by moving to the speed test, which carries their results as nav
                // arguments.
                waitRunning("speed test") { activity.screen() is SpeedTestFragment }
                val speed = activity.screen() as SpeedTestFragment
                // The fibre run pings an "ont" host between the router and the local host.
                assertEquals(listOf("router", "ont", "local", "international"),
                    speed.navArgs.value.troubleshootingResults!!.map { it.hostname })
                // The bridge registered on the web view under the name "Android", reached through
                // Robolectric's shadow.
                val bridge = shadowOf(speed.binding!!.webView).getJavascriptInterface("Android") as SpeedTestJsBridge
                // Two readings go in before the latency is awaited.
                bridge.processContent("12", "Mbps")
                bridge.processContent("91", "Mbps")
                waitRunning("latency") { speed.binding!!.tvPing.text.isNotEmpty() }
                // Completion is what brings the verdict snackbar.
                bridge.testCompleted()
                waitRunning("verdict") { activity.snackbar() == "Your connection looks fine." }
                // Proceed appears after the verdict; in this run it returns to services.
                waitRunning("proceed") { speed.binding!!.btnProceed.isShown }
                speed.binding!!.btnProceed.performClick()
                waitRunning("services") { activity.navController.currentDestination?.id == R.id.servicesFragment }
            }
        }
    }

    @Test
    fun aWirelessRunSendsItsLastReadingAndEndsOnTheStepsWithTheManagerCard() {
        signIn("wireless.user", "wireless-pass")
        StubServer.start().setNetworkAs("AS198735 Obdavik Wireless")
        routerAt("127.0.0.1")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.startFromServices()
                // Unlike the fibre run, networkType stays empty here.
                assertEquals("", (activity.screen() as TroubleShootingFragment).viewModel.networkType)
                waitRunning("speed test") { activity.screen() is SpeedTestFragment }
                val speed = activity.screen() as SpeedTestFragment
                // The same order without the "ont" host.
                assertEquals(listOf("router", "local", "international"), speed.navArgs.value.troubleshootingResults!!.map { it.hostname })
                val bridge = shadowOf(speed.binding!!.webView).getJavascriptInterface("Android") as SpeedTestJsBridge
                bridge.processContent("2.4", "Mbps") // the page reports its reading and completion in one poll
                bridge.testCompleted()
                // the stand-in's verdict quotes the speed it received; below half of the 10 Mbps plan
                waitRunning("verdict") { activity.snackbar() == "Your speed (2.4 Mbps) is below half of your plan (10 Mbps)." }
                waitRunning("proceed") { speed.binding!!.btnProceed.isShown }
                speed.binding!!.btnProceed.performClick()
                waitRunning("steps") { activity.screen() is TroubleShootingStepsFragment }
                val steps = activity.screen() as TroubleShootingStepsFragment
                // Two Next taps move the steps pager from page 0 to 2, where the manager card
                // shows.
                steps.binding!!.btnNext.performClick()
                steps.binding!!.btnNext.performClick()
                waitRunning("manager card") { steps.binding!!.lytTower.isShown }
                assertEquals(2, steps.binding!!.viewPager.currentItem)
                // The manager name StubServer gives for the wireless user.
                assertEquals("Yousef", steps.binding!!.tvName.text.toString())
                steps.binding!!.lytManager.performClick()
                val dial = shadowOf(app).nextStartedActivity
                assertEquals(Intent.ACTION_DIAL, dial.action)
                // Tapping the manager card dials that number.
                assertEquals("tel:0599000001", dial.dataString)
                // A Next tap on the last page leaves the steps for services.
                steps.binding!!.btnNext.performClick()
                waitRunning("back to services") { activity.navController.currentDestination?.id == R.id.servicesFragment }
            }
        }
    }

    @Test
    fun aRouterThatDoesNotAnswerStopsTheRunWithItsStatus() {
        signIn("wireless.user", "wireless-pass")
        StubServer.start().setNetworkAs("AS198735 Obdavik Wireless")
        routerAt(null) // no DNS server: no router address to reach
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.startFromServices()
                val pinging = activity.screen() as TroubleShootingFragment
                // Polls until the view model posts any status, then requires the timeout one.
                waitRunning("status") { pinging.viewModel.troubleShootStatus.value != null }
                assertEquals(TroubleShootStatus.TimeoutStatus.INSTANCE, pinging.viewModel.troubleShootStatus.value)
                // Five more seconds of looper time show that the run stays on the pinging screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                assertTrue(activity.screen() is TroubleShootingFragment)
                // No ping result is recorded, and the router row shows "-".
                assertTrue(pinging.viewModel.pingResults.isEmpty())
                assertEquals("-", pinging.binding!!.tvRouter.text.toString())
            }
        }
    }

    @Test
    fun startOffTheProvidersNetworkSaysNotConnected() {
        signIn("wireless.user", "wireless-pass")
        // An AS outside the provider's; routerAt isn't needed, since the run never starts.
        StubServer.start().setNetworkAs("AS15169 Someone Else")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitRunning("home") { activity.navController.currentDestination?.id == R.id.homeFragment }
                activity.navController.navigate(R.id.troubleShootingStartFragment)
                waitRunning("start screen") { activity.screen() is TroubleShootingStartFragment }
                (activity.screen() as TroubleShootingStartFragment).binding!!.btnStart.performClick()
                waitRunning("message") { activity.snackbar() == activity.getString(R.string.not_connected_obdavik) }
                // The start screen must not move on to the pinging screen.
                assertFalse(activity.screen() is TroubleShootingFragment)
            }
        }
    }
}
