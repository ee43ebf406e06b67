/*
 * Observer for troubleshooting results: on success it takes only the first item of the page and,
 * if there is one, reveals the text view and shows that item's message.
 */
package app.profile

import androidx.lifecycle.Observer
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.TroubleshootResult
import net.obdavik.user.ui.profile.ProfileFragment
import uiutil.show

/** Shows the message of the last troubleshooting result, if there is one. */
class TroubleshootEventHandler(private val fragment: ProfileFragment) :
    Observer<ApiEvent<BasePagingResponse<TroubleshootResult>>> {
    override fun onChanged(value: ApiEvent<BasePagingResponse<TroubleshootResult>>) {
        value.getSuccessIfPresent { page ->
            page.data?.firstOrNull()?.let {
                fragment.binding.tvTroubleshootResult.show()
                fragment.binding.tvTroubleshootResult.text = it.message.orEmpty()
            }
        }
    }
}
