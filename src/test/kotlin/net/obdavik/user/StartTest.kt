/*
 * Robolectric tests of app start. The launcher intent must target MainActivity, which, with no
 * stored session, sends the user on to LoginActivity. A start with a stored token must get through
 * the application's setup. StubServer is reset first in each test, so no session is left from
 * earlier ones.
 */
package net.obdavik.user

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.AuthPreferences
import net.obdavik.stub.StubServer
import net.obdavik.user.ui.login.LoginActivity
import net.obdavik.user.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() {
        StubServer.start().reset()
    }

    @Test
    fun launcherSendsLoggedOutUserToLogin() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Taken from the package manager, as a launcher would.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        ActivityScenario.launch<MainActivity>(launch).use {
            // One idle is enough for MainActivity to start LoginActivity, which Robolectric
            // records instead of launching.
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, next.component!!.className)
            // The recorded intent is launched by hand to check that the login button really shows.
            ActivityScenario.launch<LoginActivity>(next).use { login ->
                login.onActivity { assertTrue(it.binding.btnLogin.isShown) }
            }
        }
    }

    @Test
    fun startWithAStoredTokenSetsUpCrashReportsForItsUser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = AuthPreferences()
        // The claims are encoded as URL-safe base64 without line breaks, as in the middle part of
        // a JWT.
        val payload = android.util.Base64.encodeToString("""{"sub":"u-1"}""".toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)
        // Stored in the JSON shape the app saves, with only an access_token whose middle part
        // carries the subject u-1.
        prefs.putString(prefs.authKeyName, """{"access_token":"h.$payload.s"}""")
        // There is no assertion: the test passes when this start throws nothing.
        app.onCreate() // the start with a stored token: decodes it and hands its subject to Crashlytics
    }
}
