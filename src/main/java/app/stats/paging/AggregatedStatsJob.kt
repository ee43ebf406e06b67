package app.stats.paging

import qe.f0_2
import app.repo.safecall.AggregatedStatsCall
import util.ResponseHandler

/**
 * Collects the aggregated stats call for one chart type, passing every emitted result to the view
 * model's aggregated stats data.
 */
suspend fun collectAggregatedStats(
    viewModel: PackSession,
    chartType: String
) {
    f0_2(
        AggregatedStatsCall(
            viewModel.repository,
            null,
            viewModel.repository,
            chartType
        )
    ).collect {
        ResponseHandler.handle(it, viewModel.aggregatedStatsData)
    }
}
