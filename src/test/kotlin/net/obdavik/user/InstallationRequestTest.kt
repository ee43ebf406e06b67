/*
 * Robolectric tests of the installation request screen, launched through ActivityScenario. A
 * complete form closes the screen. An empty name raises a field error. A phone the server refuses
 * leaves the screen open and shows the server's text in a snackbar. setUp starts and resets the
 * stub server and grants both location permissions before any screen starts. submit() fills the
 * name, the phone and a fixed location and presses submit; snackbar() reads the Material snackbar
 * text.
 */
package net.obdavik.user

import android.Manifest
import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import net.obdavik.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallationRequestTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StubServer.start().reset()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun submit(activity: InstallationRequestFragment, name: String, phone: String) {
        activity.binding.etUsername.setText(name)
        activity.binding.etPhone.setText(phone)
        // The location is the same for every submission; only the name and the phone change
        // between tests.
        activity.binding.etLocation.setText("Rafidia St. 12")
        activity.binding.btnSubmit.performClick()
    }

    private fun snackbar(activity: InstallationRequestFragment) =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun aRequestIsSentAndTheScreenCloses() {
        ActivityScenario.launch(InstallationRequestFragment::class.java).use { scenario ->
            scenario.onActivity { activity ->
                submit(activity, "Lina Saleh", "07912345678")
                // The activity finishing is the only sign of success this test checks.
                waitFor("closed") { activity.isFinishing }
            }
        }
    }

    @Test
    fun anEmptyNameShowsItsErrorAndARepeatedPhoneTheServersMessage() {
        ActivityScenario.launch(InstallationRequestFragment::class.java).use { scenario ->
            scenario.onActivity { activity ->
                submit(activity, "", "07912345678")
                waitFor("name error") { activity.binding.tilUsername.error != null }
                assertEquals(app.getString(R.string.error_field_empty), activity.binding.tilUsername.error)
                // The second submit reuses the same activity, now with a filled name and a phone
                // the server refuses.
                submit(activity, "Lina Saleh", "07900000999")
                // Waits for a non-blank snackbar and also for the submit button to be clickable
                // again, so the screen must re-enable the button after a failed request.
                waitFor("server message") { snackbar(activity)?.isNotBlank() == true && activity.binding.btnSubmit.isClickable }
            }
        }
    }
}
