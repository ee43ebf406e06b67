package stores

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.StoreAdapter
import net.obdavik.user.ui.service.stores.StoresMapFragment

/**
 * When the cards stop scrolling, moves the map to the store whose card is in view.
 */
class StoreScrollListener(private val fragment: StoresMapFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only once scrolling has settled, so the map does not move for every card that passes.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val stores = (recyclerView.adapter as StoreAdapter).items
        // findFirstCompletelyVisibleItemPosition gives -1 when no card is fully visible; the range
        // check skips that case.
        if (position in stores.indices) fragment.moveToStore(stores[position])
    }
}
