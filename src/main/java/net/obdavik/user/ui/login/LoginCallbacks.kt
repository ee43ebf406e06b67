/*
 * Callbacks that LoginActivity passes its results to. A looked-up network type fills the type
 * dropdown. A successful sign-in stores the user type and the account, then moves on to
 * MainActivity. A failure is shown on the root view.
 */
package net.obdavik.user.ui.login

import android.accounts.Account
import android.content.Intent
import android.view.ViewGroup
import app.prefs.AuthPreferences
import com.onesignal.OneSignal
import net.obdavik.models.AuthResponse
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.UserNetworkType
import net.obdavik.user.R
import net.obdavik.user.ui.main.MainActivity
import uiutil.ViewExtensionsKt

/** Preselects the looked-up network type in the type dropdown (a public network selects none). */
class NetworkTypeCallback(private val activity: LoginActivity) : (UserNetworkType) -> Unit {
    override fun invoke(type: UserNetworkType) {
        // Any type other than wireless or ftth returns without changing the field.
        val label = when (type.type) {
            "wireless" -> R.string.wireless
            "ftth" -> R.string.ftth
            else -> return
        }
        // Passing false as the filter argument stops the dropdown from narrowing its list to the
        // chosen text.
        activity.binding.etType.setText(activity.getString(label), false)
    }
}

/** Keeps the user type, saves the account with its password on the device and opens the main screen. */
class LoginSuccessHandler(private val activity: LoginActivity) : (AuthResponse) -> Unit {
    override fun invoke(response: AuthResponse) {
        val prefs = AuthPreferences()
        // The stored user type comes from the view model's network type, not from the response.
        prefs.putString(prefs.userTypeKeyName, activity.loginViewModel.networkType)
        // The username is trimmed, but the password is kept exactly as typed.
        val username = activity.binding.etUsername.text.toString().trim()
        val password = activity.binding.etPassword.text.toString()
        val account = Account(username, activity.packageName)
        // addAccountExplicitly returns false when, for example, the account already exists, and in
        // that case the password of that account is replaced instead.
        if (!activity.accountManager.addAccountExplicitly(account, password, null)) {
            activity.accountManager.setPassword(account, password)
        }
        // Links this device's push identity to the username.
        OneSignal.setExternalUserId(username)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}

/** Shows why the sign-in failed. */
class LoginFailureHandler(private val activity: LoginActivity) : (ResponseWrapper.Failure) -> Unit {
    override fun invoke(failure: ResponseWrapper.Failure) {
        ViewExtensionsKt.showFailure(activity.binding.root as ViewGroup, failure)
    }
}
