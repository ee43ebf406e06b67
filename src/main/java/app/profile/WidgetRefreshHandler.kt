package app.profile

import net.obdavik.user.ui.profile.ProfileFragment

/** Retry of the widget data. */
class WidgetRefreshHandler(private val fragment: ProfileFragment) : () -> Unit {
    /**
     * Each call makes exactly one refreshWidget request.
     */
    override fun invoke() {
        fragment.viewModel.refreshWidget()
    }
}
