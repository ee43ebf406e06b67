/*
 * Runs HasSubmittedDataAction for this rewards view model inside its viewModelScope coroutine.
 */
package services.fragment.callbacks

import androidx.lifecycle.viewModelScope
import app.rewards.HasSubmittedDataAction
import app.rewards.RewardsViewModel
import kotlinx.coroutines.launch

fun RewardsViewModel.launchHasSubmittedData() = viewModelScope.launch { HasSubmittedDataAction(this@launchHasSubmittedData)() }
