package app.rewards

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.user.model.misc.RewardUiModel

/**
 * Widens RewardItem paging data to RewardUiModel with a date row wherever the day changes.
 */
class RewardUiModelFlow(private val source: RewardsFlow) : Flow<PagingData<RewardUiModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<RewardUiModel>>) {
        source.collect(
            object : FlowCollector<PagingData<RewardUiModel.RewardItem>> {
                override suspend fun emit(value: PagingData<RewardUiModel.RewardItem>) {
                    // Each emission gets its own separators, one per day.
                    collector.emit(value.insertSeparators { before: RewardUiModel.RewardItem?, after: RewardUiModel.RewardItem? -> rewardSeparatorBetween(before, after) })
                }
            })

    }
}
