package stores

import app.store.StoreAdapter
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.Store
import net.obdavik.user.ui.service.stores.StoresMapFragment
import uiutil.ViewExtensionsKt

/**
 * Puts a loaded store list into the cards, or shows the failure over the map.
 */
class StoresUpdateHandler(private val fragment: StoresMapFragment) {
    operator fun invoke(event: ApiEvent<BasePagingResponse<Store>>) {
        // After the view is destroyed there is no binding, and a late event is dropped.
        val binding = fragment.binding ?: return
        // A null data list shows as no cards rather than failing.
        event.getSuccessIfPresent { (binding.rvStores.adapter as StoreAdapter).submitList(it.data.orEmpty()) }
        event.getFailureIfPresent { ViewExtensionsKt.showFailure(binding.root, it) }
    }
}
