/*
 * Pages rewards ten at a time from a pager cached in the view model's scope. It wraps that flow in
 * RewardsFlow, then RewardUiModelFlow, and submits each resulting page set to the adapter.
 */
package app.rewards

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.obdavik.user.ui.rewards.RewardsFragment

suspend fun RewardsFragment.rewardsViewCreatedCoroutine() {
    // collectLatest cancels a still-suspended submitData when newer PagingData arrives, so the
    // adapter follows the latest page set.
    RewardUiModelFlow(
        RewardsFlow(
            Pager(
                pagingSourceFactory = RewardsPagingSourceFactory(viewModel.value.rewardsHolder),
                config = PagingConfig(pageSize = 10)
            ).flow.cachedIn(viewModel.value.viewModelScope)
        )
    ).collectLatest { pagingData ->
        rewardsAdapter.submitData(pagingData)
    }
}

/** Starts [rewardsViewCreatedCoroutine] in the fragment's lifecycle scope. */
fun RewardsFragment.launchRewards() = lifecycleScope.launch { rewardsViewCreatedCoroutine() }
