package notification

import androidx.core.view.isVisible
import net.obdavik.user.ui.notification.NotificationsFragment

/** Shows the "enable notifications" prompt while the system has the app's notifications off. */
class EnableNotificationsPrompt(private val fragment: NotificationsFragment) : (Boolean?) -> Unit {
    override fun invoke(disabled: Boolean?) {
        // Without a view nothing changes.
        val binding = fragment.binding ?: return
        // A null value counts as enabled and hides the prompt.
        val show = disabled == true
        binding.lytBg.isVisible = show
        binding.tvEnable.isVisible = show
        binding.btnEnableNotifications.isVisible = show
    }
}
