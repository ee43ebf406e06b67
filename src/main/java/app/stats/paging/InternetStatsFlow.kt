package app.stats.paging

import oblanex.a1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import m1.z1_2
import net.obdavik.user.model.misc.StatUiModel
import qe.d0_2

class InternetStatsFlow(
    val flow: d0_2,
) : Flow<z1_2<StatUiModel.StatItem>> {
    /**
     * Each upstream value is transformed with TrafficItemTransform before emission; values are
     * passed on one by one in order.
     */
    override suspend fun collect(collector: FlowCollector<z1_2<StatUiModel.StatItem>>) {
        flow.collect { value ->
            collector.emit(
                a1_2.y(value, TrafficItemTransform(null))
            )
        }
    }
}
