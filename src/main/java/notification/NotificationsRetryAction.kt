package notification

import net.obdavik.user.ui.notification.NotificationsFragment

/** Retry of the list footer: loads the failed page again. */
class NotificationsRetryAction(private val fragment: NotificationsFragment) : () -> Unit {
    /**
     * The adapter retries on its own; the view model is not involved.
     */
    override fun invoke() = fragment.adapter.retry()
}
