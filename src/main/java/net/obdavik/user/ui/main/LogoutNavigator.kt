/*
 * Collects logout signals: every emitted value, true or false alike, clears the OneSignal external
 * user id, then opens LoginActivity and closes the given MainActivity.
 */
package net.obdavik.user.ui.main

import android.content.Intent
import com.onesignal.OneSignal
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.user.ui.login.LoginActivity

class LogoutNavigator(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        OneSignal.removeExternalUserId()

        activity.startActivity(Intent(activity,LoginActivity::class.java,))
        activity.finish()

    }
}
