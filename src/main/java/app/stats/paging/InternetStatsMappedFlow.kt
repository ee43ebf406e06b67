/*
 * Second stage of the stats paging pipeline: it takes StatItem pages from InternetStatsFlow and
 * turns them into StatUiModel pages that can hold separator entries.
 */
package app.stats.paging

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.user.model.misc.StatUiModel

class InternetStatsMappedFlow(
    val flow: InternetStatsFlow,
) : Flow<PagingData<StatUiModel>> {
    /**
     * Re-emits each InternetStatsFlow value with separators from StatSeparatorTransform, keeping
     * order.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<StatUiModel>>) {
        flow.collect { value ->
            collector.emit(
                value.insertSeparators(generator = StatSeparatorTransform(null) as suspend (StatUiModel.StatItem?, StatUiModel.StatItem?) -> StatUiModel?)
            )
        }
    }
}
