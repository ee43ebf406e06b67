/*
 * Builds the stats paging pipeline for a StatsFragment: a Pager that loads pages of 10 from
 * TrafficPagingSourceFactory, passed through both mapping flows into the fragment's adapter.
 */
package app.stats.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import net.obdavik.user.ui.service.stats.StatsFragment

suspend fun collectStats(fragment: StatsFragment) {
    val viewModel = fragment.viewModel.value
    val pagingSourceFactory = TrafficPagingSourceFactory(viewModel.trafficHolder)
    InternetStatsMappedFlow(
        InternetStatsFlow(
            Pager(PagingConfig(10), null, pagingSourceFactory).flow.cachedIn(viewModel.viewModelScope)
        )
    ).collectLatest {
        fragment.adapter.submitData(it)
    }
}
