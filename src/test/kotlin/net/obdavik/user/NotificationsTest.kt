/*
 * Robolectric tests of the notifications tab. It shows a paged list of notification items with
 * date separators and clears the bottom-navigation badge once it is opened. It tints unread rows
 * and opens a row's link on tap. When notifications are disabled, it offers a button that opens
 * the system settings. setUp signs in the wireless user and installs a synchronous test
 * WorkManager. Each test then reaches the tab either through the bottom bar or through the nav
 * controller.
 */
package net.obdavik.user

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import net.obdavik.user.model.misc.NotificationUiModel
import net.obdavik.user.ui.main.MainActivity
import net.obdavik.user.ui.notification.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        signIn("wireless.user", "wireless-pass")
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            androidx.work.Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /**
     * Finds the NotificationsFragment among the children of the primary navigation fragment,
     * returning null at any missing step so it can be polled before the tab has loaded.
     */
    private fun MainActivity.notifications() = supportFragmentManager.primaryNavigationFragment
        ?.childFragmentManager?.fragments?.filterIsInstance<NotificationsFragment>()?.firstOrNull()

    @Test
    fun theTabListsAllPagesWithDateSeparatorsAndClearsTheBadge() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("badge") { activity.binding.bottomNav.getBadge(R.id.notificationsFragment)?.number == 6 }
                activity.binding.bottomNav.selectedItemId = R.id.notificationsFragment
                // The adapter's itemCount counts the rows loaded so far, so a positive count means
                // the first page has arrived.
                waitFor("first page") { (activity.notifications()?.adapter?.itemCount ?: 0) > 0 }
                val fragment = activity.notifications()!!
                val rv = fragment.binding.rvNotifications
                waitFor("all pages") {
                    // Each poll scrolls to the last loaded row, so the adapter reads its last
                    // items and requests the next page, until the snapshot holds 25 notification
                    // items.
                    rv.scrollToPosition(rv.adapter!!.itemCount - 1)
                    fragment.adapter.snapshot().items.count { it is NotificationUiModel.NotificationItem } == 25
                }
                val items = fragment.adapter.snapshot().items
                // A separator comes before the first item, so the list begins with one.
                assertTrue(items.first() is NotificationUiModel.DateSeparator)
                assertEquals(25, items.filterIsInstance<NotificationUiModel.DateSeparator>().size) // every seed is on another day
                // The badge only has to hide after the list has loaded, so this wait comes last.
                waitFor("badge cleared") { activity.binding.bottomNav.getBadge(R.id.notificationsFragment)?.isVisible == false }
            }
        }
    }

    @Test
    fun anUnreadRowIsTintedAndATapOpensItsUrl() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("home") { activity.navController.currentDestination?.id == R.id.homeFragment }
                // Navigates directly rather than through the bottom bar, and only after the home
                // destination has been reached.
                activity.navController.navigate(R.id.notificationsFragment)
                // More than one child means at least the first separator and one row are laid out.
                waitFor("rows") { (activity.notifications()?.binding?.rvNotifications?.childCount ?: 0) > 1 }
                val rv = activity.notifications()!!.binding.rvNotifications
                // Either string passes, so the check holds whichever of the two days the newest
                // notification falls on.
                assertTrue((rv.getChildAt(0) as TextView).text.toString() in setOf(app.getString(R.string.today), app.getString(R.string.yesterday)))
                val row = rv.getChildAt(1)
                assertEquals("Maintenance tonight", row.findViewById<TextView>(R.id.tv_title).text.toString())
                // An unread row is marked by the light orange background tint.
                assertEquals(app.getColorStateList(R.color.obdavik_orange_light_100), row.backgroundTintList)
                row.performClick()
                // The tap starts a VIEW intent for the row's URL, which is read off Robolectric's
                // queue of started activities.
                val opened = shadowOf(app).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, opened.action)
                assertEquals("https://obdavik.example/news/25", opened.dataString)
            }
        }
    }

    @Test
    fun withNotificationsOffThePromptOpensTheAppsNotificationSettings() {
        // Disables notifications before launch, so the tab finds them off the first time it
        // checks.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("home") { activity.navController.currentDestination?.id == R.id.homeFragment }
                activity.navController.navigate(R.id.notificationsFragment)
                waitFor("prompt") { activity.notifications()?.binding?.btnEnableNotifications?.isShown == true }
                activity.notifications()!!.binding.btnEnableNotifications.performClick()
                val opened = shadowOf(app).nextStartedActivity
                // The prompt must target the app notification settings screen and name this
                // package in the APP_PACKAGE extra.
                assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened.action)
                assertEquals(app.packageName, opened.getStringExtra("android.provider.extra.APP_PACKAGE"))
            }
        }
    }
}
