/*
 * Callback that asks the launcher to pin the home widget: it first records "widget_shown" in the
 * preferences, then requests the pin where the platform allows it.
 */
package app.profile

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import net.obdavik.user.ui.profile.ProfileFragment
import net.obdavik.user.ui.widget.HomeWidgetProvider

/** Offers to place the home-screen widget once; the offer is remembered under "widget_shown". */
class WidgetPinHandler(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        // With no context it returns before the flag is written, so the offer can be made again
        // later.
        val context = fragment.context ?: return
        fragment.viewModel.prefs.putString("widget_shown", "true")
        val manager = AppWidgetManager.getInstance(context)
        // requestPinAppWidget exists from API 26; below that, or without launcher support, nothing
        // is requested, though the flag is already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported) {
            manager.requestPinAppWidget(ComponentName(context, HomeWidgetProvider::class.java), null, null)
        }
    }
}
