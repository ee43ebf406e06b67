/*
 * Robolectric tests of the profile tab and the screens it opens. They cover the referral code, the
 * last troubleshooting result, the widget values written to preferences, profile editing with
 * validation and a server round trip, the Arabic–English switch, the about-us intents, the FAQ
 * list and logout. Most tests go through profile(). It signs a user in, stores the user type,
 * launches MainActivity, waits for home, switches to the profile tab and passes the activity and
 * the ProfileFragment to the test. Server state is checked directly through MainNetwork calls.
 */
package net.obdavik.user

import android.app.Application
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.network.MainNetwork
import app.prefs.AuthPreferences
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import net.obdavik.stub.StubServer
import net.obdavik.user.ui.about.AboutUsFragment
import net.obdavik.user.ui.faq.FaqFragment
import net.obdavik.user.ui.login.LoginActivity
import net.obdavik.user.ui.main.MainActivity
import net.obdavik.user.ui.profile.ProfileFragment
import net.obdavik.user.ui.profile.edit.EditProfileFragment
import net.obdavik.user.ui.profile.language.LanguageSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A single AuthPreferences is used both to seed values before launch and to read back what the
     * app stored.
     */
    private val prefs = AuthPreferences()

    @Before
    fun setUp() {
        // setUp signs no one in; profile() and the language test each sign in the user they need.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            androidx.work.Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    private fun MainActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!.childFragmentManager.fragments.last()

    /** Signs [user] in, opens the profile tab through the bottom navigation and runs [block] on it. */
    private fun profile(user: String, block: (MainActivity, ProfileFragment) -> Unit) {
        // The password is derived from the user name: ftth.user gives ftth-pass and wireless.user
        // gives wireless-pass, the same pairs the other tests use.
        signIn(user, user.substringBefore('.') + "-pass")
        prefs.putString(prefs.userTypeKeyName, user.substringBefore('.')) // as the login screen stores it
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("home") { activity.navController.currentDestination?.id == R.id.homeFragment }
                activity.binding.bottomNav.selectedItemId = R.id.profileFragment
                waitFor("profile") { activity.current() is ProfileFragment }
                block(activity, activity.current() as ProfileFragment)
            }
        }
    }

    @Test
    fun theFtthUserSeesTheReferralCodeTheLastResultAndTheWidgetIsRefreshed() = profile("ftth.user") { _, fragment ->
        waitFor("referral code") { fragment.binding.tvReferralCode.text == "SARA-4M8T" }
        waitFor("last result") { fragment.binding.tvTroubleshootResult.text == "Your connection looks fine." }
        // Tapping the referral card copies the code, which is read back from the first item of the
        // clip.
        fragment.binding.lytReferral.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("SARA-4M8T", clipboard.primaryClip!!.getItemAt(0).text.toString())
        waitFor("widget values") { prefs.getString(prefs.widgetKeyName).contains("remainingDays") }
        // widget_shown is compared with the string "true" in the same preferences that hold the
        // widget values.
        waitFor("pin prompt shown once") { prefs.getString("widget_shown") == "true" }
        // a failed read offers a retry that reads the dashboard again
        prefs.putString(prefs.widgetKeyName, "")
        // The retry button is found by id inside lytState, because it is not a field of the
        // fragment's binding.
        fragment.binding.lytState.findViewById<View>(R.id.btn_retry).performClick()
        waitFor("widget read again") { prefs.getString(prefs.widgetKeyName).contains("remainingDays") }
    }

    @Test
    fun theWirelessUserHasNoReferralCard() = profile("wireless.user") { _, fragment ->
        waitFor("widget values") { prefs.getString(prefs.widgetKeyName).contains("remainingDays") }
        // The card must be GONE, not just invisible, for wireless users.
        assertEquals(View.GONE, fragment.binding.lytReferral.visibility)
    }

    @Test
    fun editProfileRefusesAnInvalidPhoneAndSavesAnEdit() = profile("wireless.user") { activity, fragment ->
        fragment.binding.btnEdit.performClick()
        waitFor("edit screen") { activity.current() is EditProfileFragment }
        val b = (activity.current() as EditProfileFragment).binding!!
        // Waits for the form to be filled before editing, so the loaded profile does not overwrite
        // the typed text.
        waitFor("profile filled") { b.etFName.text.toString() == "Ahmad" }
        assertEquals("07900000001", b.etPhone.text.toString())
        b.etPhone.setText("0590000001")
        // A single space counts as empty, so the last-name error must appear together with the
        // phone error after one press.
        b.etLName.setText(" ")
        b.btnSubmit.performClick()
        waitFor("phone error") { b.tilPhone.error == app.getString(R.string.error_invalid_phone) }
        assertEquals(app.getString(R.string.error_field_empty), b.tilLName.error)
        b.etLName.setText("Khalil")
        b.etPhone.setText("07912345678")
        b.etFName.setText("Ahmed")
        b.btnSubmit.performClick()
        // Returning to the profile is the sign that the save succeeded.
        waitFor("back on the profile") { activity.current() is ProfileFragment }
        // Reads the profile straight from the server, so the edit must have been sent rather than
        // only kept locally.
        val info = runBlocking { MainNetwork().userProfile().bodyAsText() }
        assertTrue(info, info.contains("\"firstname\":\"Ahmed\"") && info.contains("\"phone\":\"07912345678\""))
        (activity.current() as ProfileFragment).binding.btnEdit.performClick()
        waitFor("edit screen again") { activity.current() is EditProfileFragment }
        val again = (activity.current() as EditProfileFragment).binding!!
        // Reopening the form must show the saved first name.
        waitFor("the saved edit") { again.etFName.text.toString() == "Ahmed" }
    }

    @Test
    fun aStoredProfileThatDoesNotParseIsReadFromTheServer() = profile("wireless.user") { activity, fragment ->
        prefs.putString(prefs.userKeyName, "{\"firstname\":\"Ah")
        fragment.binding.btnEdit.performClick()
        waitFor("edit screen") { activity.current() is EditProfileFragment }
        val b = (activity.current() as EditProfileFragment).binding!!
        waitFor("profile read from the server") { b.etFName.text.toString() == "Ahmad" }
    }

    @Test
    fun switchingToArabicChangesTheLocaleTheLayoutDirectionAndTheTextsAndBack() {
        signIn("wireless.user", "wireless-pass")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("home") { activity.navController.currentDestination?.id == R.id.homeFragment }
                // Opens the language sheet through the nav controller rather than a bottom tab.
                activity.navController.navigate(R.id.languageSheet)
                waitFor("language sheet") { activity.current() is LanguageSheet }
                (activity.current() as LanguageSheet).binding!!.btnAr.performClick()
                // The choice is already in preferences before the next onActivity runs.
                assertEquals("ar", prefs.getString(prefs.langKeyName))
            }
            // A second onActivity runs on the scenario's current activity, so these checks see the
            // state after the language change.
            scenario.onActivity { activity ->
                assertEquals("ar", activity.resources.configuration.locales[0].language)
                assertEquals(View.LAYOUT_DIRECTION_RTL, activity.resources.configuration.layoutDirection)
                assertEquals(View.LAYOUT_DIRECTION_RTL, activity.window.decorView.layoutDirection)
                activity.binding.bottomNav.selectedItemId = R.id.profileFragment
                // The toolbar title must equal the expected Arabic text, which shows the strings
                // now come from the Arabic resources.
                waitFor("profile in Arabic") { activity.current() is ProfileFragment && activity.binding.toolbar.title == "الملف الشخصي" }
                activity.navController.navigate(R.id.languageSheet)
                waitFor("language sheet") { activity.current() is LanguageSheet }
                (activity.current() as LanguageSheet).binding!!.btnEn.performClick()
            }
            scenario.onActivity { activity ->
                assertEquals(View.LAYOUT_DIRECTION_LTR, activity.window.decorView.layoutDirection)
                activity.binding.bottomNav.selectedItemId = R.id.profileFragment
                waitFor("profile in English") { activity.current() is ProfileFragment && activity.binding.toolbar.title == "Profile" }
            }
        }
    }

    @Test
    fun aboutUsOpensTheContactsIntents() = profile("wireless.user") { activity, fragment ->
        fragment.binding.btnAbout.performClick()
        waitFor("about us") { activity.current() is AboutUsFragment }
        val b = (activity.current() as AboutUsFragment).binding!!
        assertTrue(b.tvVer.text.isNotBlank())
        b.btnWebsite.performClick()
        // Each button's intent is taken off the queue in turn, so the three checks read the three
        // intents in order.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        b.btnCall.performClick()
        assertEquals("tel", shadowOf(app).nextStartedActivity.data!!.scheme)
        b.btnEmail.performClick()
        assertEquals("mailto", shadowOf(app).nextStartedActivity.data!!.scheme)
    }

    @Test
    fun theFaqListsEveryCategoryAndQuestion() = profile("wireless.user") { activity, fragment ->
        fragment.binding.btnFaq.performClick()
        waitFor("faq") { activity.current() is FaqFragment }
        val b = (activity.current() as FaqFragment).binding
        // Ten children are 3 category headers plus 7 questions, all placed directly in lytFaq.
        waitFor("3 categories, 7 questions") { b.lytFaq.childCount == 10 }
        // The first child is a category header.
        assertEquals("Connection", (b.lytFaq.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun afterLogoutTheOldRefreshTokenIsRefused() = profile("wireless.user") { activity, _ ->
        val tokens = prefs.getString(prefs.authKeyName)
        // Logout is a menu item, clicked through the activity's shadow.
        shadowOf(activity).clickMenuItem(R.id.action_logout)
        waitFor("confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("login screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        // After logout the stored auth value must read back as empty.
        assertEquals("", prefs.getString(prefs.authKeyName))
        // the old tokens, put back, cannot be refreshed any more
        prefs.putString(prefs.authKeyName, tokens)
        // Expiring the access token means the next call can only succeed through a refresh with
        // the old tokens.
        StubServer.start().expireAccessToken("wireless.user")
        // Any status other than 200 passes.
        assertNotEquals(200, runBlocking { MainNetwork().unseenNotificationsCount().status.value })
    }
}
