/*
 * Turns the stream of Reward pages into pages of RewardUiModel.RewardItem. Every item of each
 * PagingData is mapped through RewardItemTransform before the page is passed downstream.
 */
package app.rewards

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.Reward
import net.obdavik.user.model.misc.RewardUiModel

/**
 * Wraps the paging stream and re-emits each PagingData mapped to items by RewardItemTransform.
 */
class RewardsFlow(private val source: Flow<PagingData<Reward>>) :
    Flow<PagingData<RewardUiModel.RewardItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<RewardUiModel.RewardItem>>) {
        source.collect(
            object : FlowCollector<PagingData<Reward>> {
                override suspend fun emit(value: PagingData<Reward>) {
                    // A new RewardItemTransform, built with null, is made for each emission; the
                    // cast lets it serve as map's suspend lambda.
                    collector.emit(value.map(RewardItemTransform(null) as suspend (Reward) -> RewardUiModel.RewardItem))
                }
            })
    }
}
