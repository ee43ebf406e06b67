/*
 * Binds stores to fixed-width list rows and reports taps through the onItemClick callback: a row
 * tap sends OpenMaps and a tap on the call icon sends CallStore, each carrying the bound store.
 */
package app.store

import android.view.View
import androidx.core.view.updateLayoutParams
import android.view.ViewGroup
import ui.common.BaseRecyclerAdapter
import events.StoreEvent
import net.obdavik.models.Store
import net.obdavik.user.R
import net.obdavik.user.databinding.ItemStoreBinding
import uiutil.inflateView

class StoreAdapter(
    val onItemClick: (StoreEvent) -> Unit,
) : BaseRecyclerAdapter<Store, StoreAdapter.StoreViewHolder>() {

    /**
     * Every row inflates item_store whatever viewType is passed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder(parent.inflateView(R.layout.item_store))
    }

    /**
     * Declared inner so its click handlers can reach the adapter's onItemClick.
     */
    inner class StoreViewHolder(itemView: View) : BaseViewHolder<Store>(itemView) {
        val binding: ItemStoreBinding = ItemStoreBinding.bind(itemView)

        override fun bind(item: Store) {
            itemView.updateLayoutParams {
                // For example, a 1080 px wide display gives rows 756 px wide.
                width = (itemView.resources.displayMetrics.widthPixels * 0.7).toInt() // 70% of the screen width
            }

            // Listeners are set again on each bind, so a recycled holder reports the store it
            // shows now.
            itemView.setOnClickListener { onItemClick(StoreEvent.OpenMaps(item)) }

            binding.apply {
                tvName.text = item.name.toString()
                tvAddress.text = item.address.toString()

                ivCall.setOnClickListener { onItemClick(StoreEvent.CallStore(item)) }
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
