package app.stats.paging

import oblanex.a1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import m1.z1_2
import net.obdavik.user.model.misc.StatUiModel

class InternetStatsMappedFlow(
    val flow: InternetStatsFlow,
) : Flow<z1_2<StatUiModel>> {
    /**
     * Re-emits each value from InternetStatsFlow after mapping it with StatModelTransform, keeping
     * order.
     */
    override suspend fun collect(collector: FlowCollector<z1_2<StatUiModel>>) {
        flow.collect { value ->
            collector.emit(
                a1_2.w(value, StatModelTransform(null))
            )
        }
    }
}
