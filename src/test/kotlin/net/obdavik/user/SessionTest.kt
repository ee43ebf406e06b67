/*
 * Robolectric tests of token handling. Before each test StubServer is reset and the ftth account
 * signs in, storing its tokens in AuthPreferences under authKeyName. One test expires the access
 * token and checks that a request still succeeds with a new stored value. The other makes
 * StubServer forget the session so the refresh is refused, and checks that MainActivity hands the
 * user to LoginActivity with the stored value cleared.
 */
package net.obdavik.user

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.MainNetwork
import app.prefs.AuthPreferences
import app.repo.safecall.AuthRepo
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import net.obdavik.stub.StubServer
import net.obdavik.user.ui.login.LoginActivity
import net.obdavik.user.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Reads the same stored values the app writes, so tests can compare them before and after.
     */
    private val prefs = AuthPreferences()

    @Before
    fun setUp() {
        StubServer.start().reset()
        // last() waits until the sign-in flow completes, so the tokens are stored before any test
        // runs.
        runBlocking { AuthRepo().login("ftth.user", "ftth-pass").last() }
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnce() {
        // The stored value before expiry, kept to show that a refresh replaced it.
        val before = prefs.getString(prefs.authKeyName)
        StubServer.start().expireAccessToken("ftth.user")
        // Any authorised call serves. A 200 here means the expired token was refreshed and the
        // request sent again.
        val status = runBlocking { MainNetwork().unseenNotificationsCount().status.value }
        assertEquals(200, status)
        assertNotEquals(before, prefs.getString(prefs.authKeyName))
    }

    @Test
    fun aRefusedRefreshReturnsToTheLoginScreen() {
        // After this reset, the stored session is no longer known, so the first refresh fails.
        StubServer.start().reset() // the server forgets every session
        ActivityScenario.launch(MainActivity::class.java).use {
            val end = System.currentTimeMillis() + 15_000
            // Idles until the app starts another activity or 15 seconds pass, since the refresh
            // finishes off the main thread.
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            // The refused refresh leaves an empty string where the session was stored.
            assertEquals("", prefs.getString(prefs.authKeyName))
        }
    }
}
