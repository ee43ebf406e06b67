package app.profile

import android.content.Intent
import androidx.lifecycle.Observer
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.user.ui.login.LoginActivity
import net.obdavik.user.ui.profile.ProfileFragment
import uiutil.ViewExtensionsKt

/** Logout result: once the session is ended, back to the login screen; a failure is shown. */
class LogoutEventHandler(private val fragment: ProfileFragment) : Observer<ApiEvent<Boolean>> {
    override fun onChanged(value: ApiEvent<Boolean>) {
        value.getSuccessIfPresent {
            val activity = fragment.requireActivity()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            // Finishing the activity keeps back navigation from returning to the profile screen
            // after logout.
            activity.finish()
        }
        value.getFailureIfPresent { ViewExtensionsKt.showFailure(fragment.binding.root, it) }
    }
}
