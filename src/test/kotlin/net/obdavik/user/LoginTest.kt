/*
 * Robolectric tests of the login screen against the stub server. A good sign-in opens MainActivity
 * and stores the password in AccountManager, and the tokens and the connection type in
 * AuthPreferences. A refused sign-in shows the server's message and starts no activity. Empty
 * fields show their own errors, and the saved-accounts sheet fills the form. A local waitFor
 * drives the main looper while it polls, and login() types the credentials and taps the button.
 */
package net.obdavik.user

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.AuthPreferences
import net.obdavik.stub.StubServer
import net.obdavik.user.ui.login.LoginActivity
import net.obdavik.user.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StubServer.start().reset()
    }

    /**
     * Polls for up to 15 seconds. Each round runs the tasks queued on the main looper, checks the
     * condition, then sleeps 50 ms so background work can move on. On timeout it throws an
     * AssertionError naming what, which fails the test.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Tasks posted to the main thread run here when the looper is idled, so results posted
            // back to the UI depend on this call.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun login(activity: LoginActivity, username: String, password: String) {
        activity.binding.etUsername.setText(username)
        activity.binding.etPassword.setText(password)
        activity.binding.btnLogin.performClick()
    }

    @Test
    fun signsInStoresTheAccountAndOpensTheMainScreen() {
        ActivityScenario.launch(LoginActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                // the stand-in's network lookup answers a wireless network, which is preselected
                waitFor("network type") { activity.loginViewModel.networkType == "wireless" }
                // The login is sent only once the network type is set, and that type is what
                // connectionType() is later checked against.
                login(activity, "wireless.user", "wireless-pass")
                // peek leaves the intent queued, so the next line can still read it with
                // nextStartedActivity.
                waitFor("main screen") { shadowOf(app).peekNextStartedActivity() != null }
                assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
                val accountManager = AccountManager.get(activity)
                // The account is looked up by user name, with the package name as its type, and
                // must hold the plain password.
                assertEquals("wireless-pass", accountManager.getPassword(Account("wireless.user", app.packageName)))
                val prefs = AuthPreferences()
                // The stored auth value is only checked to contain an access_token key; it is not
                // parsed.
                assertTrue(prefs.getString(prefs.authKeyName).contains("access_token"))
                assertEquals("wireless", prefs.connectionType())
            }
        }
    }

    @Test
    fun aRefusedLoginShowsTheServersMessage() {
        ActivityScenario.launch(LoginActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("network type") { activity.loginViewModel.networkType == "wireless" }
                login(activity, "wireless.user", "wrong")
                waitFor("error message") {
                    activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                        ?.text?.toString() == "Invalid user credentials"
                }
                // nextStartedActivity is null when nothing was started, so a refused login must
                // not leave the screen.
                assertNull(shadowOf(app).nextStartedActivity)
            }
        }
    }

    @Test
    fun emptyFieldsShowTheirErrors() {
        ActivityScenario.launch(LoginActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                login(activity, "", "secret")
                // Only the username was empty, so the password field must stay free of errors.
                waitFor("field errors") { activity.binding.tilUsername.error != null }
                assertEquals(app.getString(R.string.error_field_empty), activity.binding.tilUsername.error)
                assertNull(activity.binding.tilPassword.error)
            }
        }
    }

    @Test
    fun theAccountsSheetFillsTheFormWithASavedAccount() {
        ActivityScenario.launch(LoginActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                AccountManager.get(activity).addAccountExplicitly(Account("ftth.user", app.packageName), "ftth-pass", null)
                activity.binding.btnAccounts.performClick()
                // Idling once lets the transaction that shows the sheet commit before the sheet is
                // looked up.
                shadowOf(Looper.getMainLooper()).idle()
                val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ui.login.AccountsSheetFragment>().single()
                val container = sheet.binding!!.accountsContainer
                // Rows are picked from the container's children by type, which skips any other
                // views; exactly one must be an AccountLayout.
                val row = (0 until container.childCount).map(container::getChildAt).filterIsInstance<app.ui.AccountLayout>().single()
                assertEquals("ftth.user", row.binding.nameText.text.toString())
                row.binding.clickArea.performClick()
                assertEquals("ftth.user", activity.binding.etUsername.text.toString())
                assertEquals("ftth-pass", activity.binding.etPassword.text.toString())
                // Besides filling both fields, the tap must also set fromSavedAccount on the view
                // model.
                assertTrue(activity.loginViewModel.fromSavedAccount)
            }
        }
    }
}
