/*
 * Collects results from AggregatedStatsCall for one chart type and publishes each as an ApiEvent
 * on the view model's events, with a non-suspending launcher that runs this collection in the view
 * model's scope.
 */
package app.stats.paging

import androidx.lifecycle.viewModelScope
import app.repo.safecall.AggregatedStatsCall
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent

suspend fun collectAggregatedStats(
    viewModel: StatsViewModel,
    chartType: String
) {
    // Invoking the call object yields a flow, so this function suspends until that flow completes.
    AggregatedStatsCall(
        viewModel.apiHolder,
        viewModel.apiHolder,
        chartType
    )().collect {
        viewModel.events.value = ApiEvent(it)
    }
}

/** Starts collectAggregatedStats in the view model's scope (the Java toggle listener calls this). */
fun launchAggregatedStats(viewModel: StatsViewModel, chartType: String) =
    viewModel.viewModelScope.launch { collectAggregatedStats(viewModel, chartType) }
