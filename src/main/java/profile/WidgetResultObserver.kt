/*
 * Every event from the home read drives the fragment's state layout. A successful one is also
 * turned into a Widget, serialised to JSON, stored in AuthPreferences under the widget key, and
 * followed by a redraw request to HomeWidgetProvider.
 */
package profile

import androidx.lifecycle.Observer
import app.prefs.AuthPreferences
import kotlinx.serialization.json.Json
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.Home
import net.obdavik.models.HomeKt
import net.obdavik.models.Widget
import net.obdavik.user.ui.profile.ProfileFragment
import net.obdavik.user.ui.widget.HomeWidgetProvider

/** Shows the state of the widget data read and puts a fresh dashboard on the home-screen widget. */
class WidgetResultObserver(private val fragment: ProfileFragment) : Observer<ApiEvent<Home>> {
    override fun onChanged(value: ApiEvent<Home>) {
        fragment.binding.lytState.setState(value)
        value.getSuccessIfPresent { home ->
            val prefs = AuthPreferences()
            // The preference is written before the update call below.
            prefs.putString(prefs.widgetKeyName, Json.encodeToString(Widget.serializer(), HomeKt.toWidget(home)))
            HomeWidgetProvider.update(fragment.requireContext())
        }
    }
}
