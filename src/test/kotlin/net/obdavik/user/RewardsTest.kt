/*
 * Robolectric tests of the rewards flow for a signed-in user. From home, the rewards tab shows a
 * not-activated panel, and its button opens an add-info sheet. The sheet's form leads to a
 * one-time-code sheet, and a correct code replaces the panel with the rewards list. Each test
 * launches MainActivity and drives it inside onActivity, polling with waitFor because the app's
 * requests to StubServer finish on other threads. shown finds the visible sheet or screen under
 * the nav host, and snackbarText reads the message a refused code is reported with.
 */
package net.obdavik.user

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import net.obdavik.stub.StubServer
import net.obdavik.user.ui.main.MainActivity
import net.obdavik.user.ui.rewards.AddInfoSheet
import net.obdavik.user.ui.rewards.ConfirmOtpFragment
import net.obdavik.user.ui.rewards.RewardsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Runs before every test: signIn resets StubServer and signs in the wireless account, so
        // MainActivity opens on home instead of sending the user to login.
        signIn("wireless.user", "wireless-pass")
        // Any work the app enqueues through WorkManager during a test runs synchronously on the
        // calling thread, so none is left pending between steps.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            androidx.work.Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /**
     * Looks among the children of the primary navigation fragment, where navigated screens and
     * sheets are added, and returns the first of type F. It returns null while there is no nav
     * host or no such fragment yet, which lets waitFor poll it.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): F? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<F>()?.firstOrNull()

    /**
     * The snackbar is searched from the view's root, so any view in the same window finds it; null
     * while no snackbar shows.
     */
    private fun snackbarText(view: View?) =
        view?.rootView?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun aNotActivatedUserConfirmsDataAndCodeThenSeesTheRewards() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("home") { activity.navController.currentDestination?.id == R.id.homeFragment }
                // Selecting the bottom-navigation item switches to the rewards tab as a tap would.
                activity.binding.bottomNav.selectedItemId = R.id.rewardsFragment
                // The visible panel is what marks this user as not yet activated; the fragment is
                // fetched again after the wait since it may not exist before.
                waitFor("not activated panel") { activity.shown<RewardsFragment>()?.binding?.lytRewards?.root?.isShown == true }
                val rewards = activity.shown<RewardsFragment>()!!
                rewards.binding!!.lytRewards.btnAddData.performClick()

                waitFor("add info sheet") { activity.shown<AddInfoSheet>()?.binding != null }
                val info = activity.shown<AddInfoSheet>()!!.binding!!
                info.etFName.setText("Wireless User")
                info.etPhone.setText("0612345678")
                info.etLocation.setText("Ramallah")
                info.btnSubmit.performClick()
                // The first number is expected to be refused: the phone field gets an error, while
                // the name field, already valid, gets none.
                waitFor("phone error") { info.tilPhone.error != null }
                assertEquals(null, info.tilFName.error)
                // Resubmitting with the second number must pass validation and open the code
                // sheet.
                info.etPhone.setText("07912345678")
                info.btnSubmit.performClick()

                waitFor("otp sheet") { activity.shown<ConfirmOtpFragment>()?.binding != null }
                val otp = activity.shown<ConfirmOtpFragment>()!!.binding!!
                // Picks a code that cannot match: "000000", unless StubServer's current code for
                // the user is exactly that, in which case "111111".
                otp.etOtp.setText("000000".takeIf { it != StubServer.start().otp("wireless.user") } ?: "111111")
                otp.btnSubmit.performClick()
                // A refused code is reported through a snackbar in the sheet's window, not as a
                // field error.
                waitFor("wrong code refused") { snackbarText(otp.root) == "The confirmation code is not correct" }
                otp.etOtp.setText(StubServer.start().otp("wireless.user"))
                otp.btnSubmit.performClick()

                // Success closes both sheets and fills the list; more than one item is required
                // because the first row is a separator, not a reward.
                waitFor("rewards list") {
                    activity.shown<ConfirmOtpFragment>() == null && activity.shown<AddInfoSheet>() == null &&
                        (rewards.binding?.rvRewards?.adapter?.itemCount ?: 0) > 1
                }
                // The not-activated panel must be hidden once the list shows.
                assertTrue(!rewards.binding!!.lytRewards.root.isShown)
                val rv = rewards.binding!!.rvRewards
                // The adapter's count can rise before rows are laid out, so this waits for the
                // RecyclerView's own children.
                waitFor("rows") { rv.childCount > 1 }
                assertTrue(rv.getChildAt(0) is TextView) // the day separator
                assertEquals("10% off at Cafe Yafa", rv.getChildAt(1).findViewById<TextView>(R.id.tv_title).text.toString())
            }
        }
    }

    @Test
    fun anEmptyCodeShowsItsError() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("home") { activity.navController.currentDestination?.id == R.id.homeFragment }
                // Navigates straight to the code sheet, skipping the add-info step, to test the
                // sheet's own validation.
                activity.navController.navigate(R.id.confirmOtpFragment)
                waitFor("otp sheet") { activity.shown<ConfirmOtpFragment>()?.binding != null }
                val otp = activity.shown<ConfirmOtpFragment>()!!.binding!!
                // Submitting with nothing typed must set an error on the code field.
                otp.btnSubmit.performClick()
                waitFor("otp error") { otp.tilOtp.error != null }
            }
        }
    }
}
