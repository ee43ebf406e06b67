package app.rewards

import androidx.paging.PagingData
import oblanex.a1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.Reward
import net.obdavik.user.model.misc.RewardUiModel
import qe.d0_2

/**
 * Wraps the paging stream and re-emits each PagingData converted by a1_2.y with a PackManager.
 */
class RewardsFlow(private val source: d0_2<PagingData<Reward>>) :
    Flow<PagingData<RewardUiModel.RewardItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<RewardUiModel.RewardItem>>) {
        source.collect(
            object : FlowCollector<PagingData<Reward>> {
                override suspend fun emit(value: PagingData<Reward>) {
                    // Every upstream emission is mapped and forwarded in order, one for one.
                    collector.emit(a1_2.y(value, PackManager(null)))
                }
            })
    }
}
