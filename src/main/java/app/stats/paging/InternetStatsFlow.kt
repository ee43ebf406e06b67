/*
 * Turns a paging flow of Traffic records into a flow of StatUiModel.StatItem pages, mapping each
 * record with TrafficItemTransform each time the source emits new PagingData.
 */
package app.stats.paging

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.user.model.misc.StatUiModel
import net.obdavik.models.Traffic

class InternetStatsFlow(
    val flow: Flow<PagingData<Traffic>>,
) : Flow<PagingData<StatUiModel.StatItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<StatUiModel.StatItem>>) {
        flow.collect { value ->
            collector.emit(
                value.map(TrafficItemTransform(null) as suspend (Traffic) -> StatUiModel.StatItem)
            )
        }
    }
}
