/*
 * Wires up the stats screen: a paged list with a retry footer, the view model's events forwarded
 * to StatsEventHandler, and a toggle group that picks the period. statsType is cleared and the
 * toggle listener is called once with the checked button, so the first period is handled without a
 * tap. After that, collectStats runs in the view's lifecycle scope.
 */
package net.obdavik.user.ui.service.stats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.installation.ForwardingObserver
import app.stats.paging.StatsEventHandler
import app.stats.paging.StatsRefreshAction
import app.stats.paging.StatsToggleListener
import app.stats.paging.StatsViewModel
import app.stats.paging.collectStats
import app.store.StatAdapter
import kotlinx.coroutines.launch
import net.obdavik.user.databinding.FragmentStatsBinding
import ui.common.BaseBindingFragment
import ui.common.LoadStateAdapter

/**
 * Usage statistics: the chart of the chosen period (daily, weekly, monthly) over the paged daily
 * traffic list.
 */
class StatsFragment : BaseBindingFragment<FragmentStatsBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * The field keeps the Lazy itself, so every use goes through value, which creates the view
     * model on first access.
     */
    @JvmField val viewModel: Lazy<StatsViewModel> = viewModels()

    @JvmField val adapter = StatAdapter()

    @JvmField var statsType = ""

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStatsBinding =
        FragmentStatsBinding::inflate

    override fun onViewCreated(view: View) {
        // The footer's retry button runs StatsRefreshAction.
        binding.rvStats.adapter = adapter.withLoadStateFooter(LoadStateAdapter(StatsRefreshAction(this) as () -> Unit))
        viewModel.value.events.observe(viewLifecycleOwner, ForwardingObserver(14, StatsEventHandler(this)))
        val toggleListener = StatsToggleListener(this)
        binding.toggleGroup.addOnButtonCheckedListener(toggleListener)
        // Reset on each new view before the manual listener call below, so no type is carried over
        // from a previous view.
        statsType = ""
        toggleListener.onButtonChecked(binding.toggleGroup, binding.toggleGroup.checkedButtonId, true)
        viewLifecycleOwner.lifecycleScope.launch { collectStats(this@StatsFragment) }
    }
}
