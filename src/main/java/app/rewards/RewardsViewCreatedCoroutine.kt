package app.rewards

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import net.obdavik.user.ui.rewards.RewardsFragment

suspend fun RewardsFragment.rewardsViewCreatedCoroutine() {
    // cachedIn on the view model scope keeps loaded pages across fragment view re-creation.
    RewardUiModelFlow(
        RewardsFlow(
            Pager(
                pagingSourceFactory = {
                    RewardsPagingSource(viewModel.extraDataSource)
                },
                config = PagingConfig()
            ).flow.cachedIn(viewModel.viewModelScope)
        )
    ).collectLatest { pagingData ->
        rewardsAdapter.submitData(pagingData)
    }
}
