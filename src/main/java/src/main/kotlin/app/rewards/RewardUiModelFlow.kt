package app.rewards

import androidx.paging.PagingData
import oblanex.a1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.user.model.misc.RewardUiModel

/**
 * Widens RewardItem paging data to RewardUiModel through a1_2.w and RewardUiModelMapper.
 */
class RewardUiModelFlow(private val source: RewardsFlow) : Flow<PagingData<RewardUiModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<RewardUiModel>>) {
        source.collect(
            object : FlowCollector<PagingData<RewardUiModel.RewardItem>> {
                override suspend fun emit(value: PagingData<RewardUiModel.RewardItem>) {
                    // Each emission is mapped separately, so every new PagingData gets a fresh
                    // mapper.
                    collector.emit(a1_2.w(value, RewardUiModelMapper(null)))
                }
            })

    }
}
