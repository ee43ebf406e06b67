/*
 * Robolectric tests of the main screen and its tabs. The bottom navigation reaches every tab, and
 * the notifications badge shows an unseen count and clears once that tab opens. A network change
 * triggers troubleshooting, and its result then appears in HistoryActivity. setUp signs in the
 * wireless user and installs a synchronous test WorkManager before any activity launches.
 */
package net.obdavik.user

import android.app.Application
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import net.obdavik.user.ui.main.HistoryActivity
import net.obdavik.user.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        signIn("wireless.user", "wireless-pass")
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            androidx.work.Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @Test
    fun showsTheHomeTabWithTheUsersNameAndOpensEachTab() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("home") { activity.navController.currentDestination?.id == R.id.homeFragment }
                assertEquals("wireless.user", activity.binding.toolbar.title)
                // The loop ends on the home tab, so it also covers returning to the start
                // destination.
                for (tab in listOf(R.id.servicesFragment, R.id.rewardsFragment, R.id.notificationsFragment, R.id.profileFragment, R.id.homeFragment)) {
                    // Setting selectedItemId goes through the same item-selection path as a tap on
                    // the bar.
                    activity.binding.bottomNav.selectedItemId = tab
                    waitFor("tab $tab") { activity.navController.currentDestination?.id == tab }
                }
            }
        }
    }

    @Test
    fun theBadgeShowsTheUnseenCountUntilNotificationsAreOpened() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("badge") { activity.binding.bottomNav.getBadge(R.id.notificationsFragment)?.number == 6 }
                activity.binding.bottomNav.selectedItemId = R.id.notificationsFragment
                // Cleared means hidden: the badge may still exist but must not be visible.
                waitFor("badge cleared") { activity.binding.bottomNav.getBadge(R.id.notificationsFragment)?.isVisible == false }
            }
        }
    }

    @Test
    fun aNetworkChangeRunsTheTroubleshootingAndHistoryListsIt() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val cm = app.getSystemService(ConnectivityManager::class.java)
                // Calls onAvailable on every registered network callback with a new shadow
                // network, as if the device had just connected.
                shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(7)) }
                // The message must start with the prefix and must not end in ": " or ": null", so
                // a missing result text fails the wait.
                waitFor("server message") {
                    activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                        ?.text?.toString()?.startsWith("Troubleshooting finished: ") == true && !activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.endsWith(": ") &&
                        !activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.endsWith(": null")
                }
            }
        }
        // Opened after the first scenario has closed; it checks only that at least one history
        // entry appears.
        ActivityScenario.launch(HistoryActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("history") { activity.binding.lytResults.childCount > 0 }
                // The progress indicator must be hidden once results are shown.
                assertFalse(activity.binding.progress.isShown)
                val first = (activity.binding.lytResults.getChildAt(0) as TextView).text.toString()
                // Each entry starts with a two-digit, two-digit, four-digit date and a 12-hour
                // time marked AM or PM, then a newline and at least one more character of result
                // text.
                assertTrue(first, first.matches(Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M\n.+")))
            }
        }
    }
}
