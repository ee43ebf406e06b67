package app.stats.paging

import oblanex.a1_2
import kotlinx.coroutines.flow.collectLatest
import m1.a3_2
import m1.b1_2
import m1.w1_2
import m1.x1
import m1.y1_2
import net.obdavik.user.ui.service.stats.StatsFragment

/**
 * Builds the stats paging pipeline and pushes each emitted value into the fragment's adapter;
 * suspends until the flow completes or the caller is cancelled.
 */
suspend fun collectStats(fragment: StatsFragment) {
    val viewModel = fragment.viewModel.value
    val pagingSourceFactory = StatsSourceFactory(viewModel.authDataSource)
    // Items are first transformed to stat items, then to the wider StatUiModel type, in that
    // order.
    InternetStatsMappedFlow(
        InternetStatsFlow(
            d9.x1.b(
                b1_2(
                    // A suspending source factory is passed on directly, any other one is wrapped
                    if (pagingSourceFactory is a3_2) w1_2(pagingSourceFactory) else x1(pagingSourceFactory, null),
                    null,
                    y1_2()
                ).f,
                a1_2.v(viewModel)
            )
        )
    ).collectLatest {
        // collectLatest cancels an unfinished adapter update when a newer value arrives.
        fragment.adapter.v(it)
    }
}
