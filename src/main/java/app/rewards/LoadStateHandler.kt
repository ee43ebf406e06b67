/*
 * Shows or hides the rewards screen's layouts on each paging load-state change, based on the
 * refresh error and whether the adapter is empty.
 */
package app.rewards

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import net.obdavik.user.ui.rewards.RewardsFragment

class LoadStateHandler(private val fragment: RewardsFragment) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        val layoutContent = fragment.binding.lytRewards.parent
        val isListEmpty = loadState.refresh is LoadState.Error && fragment.rewardsAdapter.itemCount == 0

        // This is a narrower case of isListEmpty that needs the exact error message text.
        val isNotActivated = loadState.refresh is LoadState.Error &&
                fragment.rewardsAdapter.itemCount == 0 &&
                (loadState.refresh as LoadState.Error).error.localizedMessage == "NOT_ACTIVATED_ERROR"

        layoutContent.isVisible = isNotActivated
        // The state layout excludes the not-activated case, so it and layoutContent are never
        // visible together.
        fragment.binding.lytState.isVisible = isListEmpty && !isNotActivated
    }
}
