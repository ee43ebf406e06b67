/*
 * Robolectric tests of the home dashboard, the refill sheet and the home-screen widget, run as the
 * wireless user that setUp signs in. Most tests go through home(). It launches MainActivity and
 * waits until the dashboard shows the expected plan name. It then passes the activity and the
 * HomeFragment to the test body inside onActivity, so the checks run on the main thread while the
 * scenario is open. Dialogs are answered through confirm(), and results are read from the snackbar
 * text or from the dashboard bindings.
 */
package net.obdavik.user

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.prefs.AuthPreferences
import kotlinx.coroutines.runBlocking
import net.obdavik.user.ui.home.HomeFragment
import net.obdavik.user.ui.main.MainActivity
import net.obdavik.user.ui.service.refill.RefillFragment
import net.obdavik.user.ui.widget.HomeWidgetProvider
import net.obdavik.user.ui.widget.HomeWidgetWorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uiutil.ViewExtensionsKt

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        signIn("wireless.user", "wireless-pass")
        // Installs a test WorkManager whose executor runs work synchronously, so work enqueued by
        // the main screen or the widget completes without a background thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            androidx.work.Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /**
     * The visible screen is the last fragment in the child manager of the navigation host in
     * fragment_container_view; the !! fails the test at once if that host is missing.
     */
    private fun MainActivity.current() =
        supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!.childFragmentManager.fragments.last()

    /**
     * Returns the text of the Material snackbar attached to the window, or null when none is
     * shown; tests compare it with the messages the server returns.
     */
    private fun MainActivity.snackbar() =
        window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun confirm() {
        // Waits until the most recent dialog is showing, then presses its positive button; the
        // cast assumes it is an AppCompat AlertDialog.
        waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Launches the main screen and waits for the dashboard of the signed-in user. */
    private fun home(plan: String = "Wireless 10M", block: (MainActivity, HomeFragment) -> Unit) {
        // The use block closes the scenario after the block returns, so each test's activity is
        // torn down before the next test.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("dashboard") { (activity.current() as? HomeFragment)?.binding?.tvPlanName?.text == plan }
                // The fragment is looked up again after the wait, so the block receives the
                // HomeFragment that showed the plan.
                block(activity, activity.current() as HomeFragment)
            }
        }
    }

    @Test
    fun theDashboardShowsTheStandInsNumbers() = home { _, fragment ->
        val b = fragment.binding!!
        // The name and phone expected here are the values the server returns for wireless.user.
        assertEquals("Omar Nasser", b.tvManagerName.text.toString())
        assertEquals("0590000101", b.tvPhone.text.toString())
        // Checking for "1 " rather than "1" keeps a count such as 10 or 14 from passing.
        assertTrue(b.tvRemainingDays.text.toString(), b.tvRemainingDays.text.startsWith("1 "))
        assertTrue(b.tvValueStatus.text.isNotBlank())
        assertTrue(b.tvValueDownloaded.text.toString(), b.tvValueDownloaded.text.contains("GB"))
        // Usage is checked only for containing 150, not for its unit or its format.
        assertTrue(b.tvUsage.text.toString(), b.tvUsage.text.contains("150"))
        assertTrue(b.lytUsage.isShown) // a quota plan
        b.tvPhone.performClick()
        // Tapping the phone starts an activity with a tel: URI, which Robolectric records instead
        // of dialing; nextStartedActivity also takes that intent off the queue.
        assertEquals("tel:0590000101", shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun aPlanWithoutQuotaHasNoUsageCard() {
        // Signs in again over setUp's wireless user, so home() must wait for the fiber plan name
        // instead of its default.
        signIn("ftth.user", "ftth-pass")
        home("Fiber 100M") { _, fragment -> assertFalse(fragment.binding!!.lytUsage.isShown) }
    }

    @Test
    fun lendMeAddsDaysOnceAndThenShowsTheRefusal() = home { activity, fragment ->
        fragment.binding!!.btnLendMe.performClick()
        // Accepts the lend dialog; the snackbar, the rise from 1 to 4 days and the disabled button
        // are then awaited in that order.
        confirm()
        waitFor("lend message") { activity.snackbar() == "3 days were added to your subscription" }
        waitFor("4 days left") { fragment.binding!!.tvRemainingDays.text.startsWith("4 ") }
        waitFor("lend no longer offered") { !fragment.binding!!.btnLendMe.isEnabled }
        // a press from before the re-check: the server refuses and its message shows
        fragment.binding!!.btnLendMe.performClick()
        // performClick calls the listener even on a disabled view, which is how this second lend
        // still reaches the server.
        confirm()
        waitFor("refusal") { activity.snackbar() == "You have already borrowed days in this subscription" }
    }

    /**
     * Opens the refill sheet from the dashboard button, types the pin and submits, then returns
     * the sheet so that tests can read its field error.
     */
    private fun refill(activity: MainActivity, fragment: HomeFragment, pin: String): RefillFragment {
        // the refill sends the password of the device account, which the login screen stores
        AccountManager.get(activity).addAccountExplicitly(Account("wireless.user", app.packageName), "wireless-pass", null)
        fragment.binding!!.fabRefill.performClick()
        waitFor("refill sheet") { activity.current() is RefillFragment }
        val sheet = activity.current() as RefillFragment
        sheet.binding!!.etPin.setText(pin)
        sheet.binding!!.btnSubmit.performClick()
        return sheet
    }

    @Test
    fun aValidVoucherRefillsAndTheDashboardReloads() = home { activity, fragment ->
        refill(activity, fragment, "1111222233")
        // Accepts the voucher dialog; 30 added days on top of the 1 remaining gives the 31 awaited
        // below.
        confirm()
        waitFor("refill message") { activity.snackbar() == "Voucher activated: 30 days were added to your subscription" }
        waitFor("31 days left") { fragment.binding!!.tvRemainingDays.text.startsWith("31 ") }
    }

    @Test
    fun anEmptyPinShowsItsErrorAndAUsedVoucherIsRefused() = home { activity, fragment ->
        val sheet = refill(activity, fragment, "")
        // An empty pin sets the field error straight away, so no confirm comes before this check.
        assertEquals(app.getString(R.string.error_field_empty), sheet.binding!!.tilPin.error)
        sheet.binding!!.etPin.setText("9999000011")
        sheet.binding!!.btnSubmit.performClick()
        confirm()
        // The refusal of a used voucher is shown on the pin field rather than in a snackbar.
        waitFor("refusal") { sheet.binding!!.tilPin.error == "This voucher has already been used" }
    }

    @Test
    fun theRefillSheetOpensWhenNoSessionNamesTheAccount() = home { activity, fragment ->
        AuthPreferences().run { remove(authKeyName) }
        fragment.binding!!.fabRefill.performClick()
        waitFor("refill sheet") { activity.current() is RefillFragment }
    }

    @Test
    fun aPhoneHiddenWhileEmptyShowsAgainWithANumber() {
        val phone = TextView(app)
        // Empty text comes first and a number second, so the second call must make the view
        // VISIBLE again rather than only set its text.
        ViewExtensionsKt.setTextOrHide(phone, "")
        ViewExtensionsKt.setTextOrHide(phone, "0590000101")
        assertEquals(View.VISIBLE, phone.visibility)
    }

    @Test
    fun theWidgetShowsDaysPassedAndRemaining() {
        // The AppWidgetManager shadow lets the test create a widget instance and read back the
        // views the app pushed to it.
        val widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(HomeWidgetProvider::class.java, R.layout.widget_home)
        // Runs the worker's doWork directly in runBlocking, outside WorkManager, so its result is
        // ready as soon as the call returns.
        runBlocking { TestListenableWorkerBuilder<HomeWidgetWorkManager>(app).build().doWork() }
        val prefs = AuthPreferences()
        // The worker stores its values as JSON in preferences; one remaining day matches the
        // dashboard test above.
        assertTrue(prefs.getString(prefs.widgetKeyName), prefs.getString(prefs.widgetKeyName).contains("\"remainingDays\":1"))
        val view = widgets.getViewFor(id)
        assertEquals("1 " + app.getString(R.string.remaining_days), view.findViewById<TextView>(R.id.tv_remaining_days).text.toString())
        // With one day remaining, progress above 90 means the bar shows the share of days passed.
        assertTrue(view.findViewById<android.widget.ProgressBar>(R.id.pb_days).progress > 90)
    }
}
