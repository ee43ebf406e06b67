/*
 * Reports to validatedEvent whether the user's extra data has been submitted. A stored preference
 * can settle this locally: when it reads "true", a Success(Validated(true)) is posted straight
 * away. Otherwise hasSubmittedData runs inside a flow, and HasSubmittedCollector wraps each
 * emission in an ApiEvent and posts it. startHasSubmittedData launches the action in
 * viewModelScope, so it is cancelled with the view model.
 */
package app.rewards

import androidx.lifecycle.viewModelScope
import app.repo.safecall.hasSubmittedData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.Validated

class HasSubmittedDataAction(private val viewModel: RewardsViewModel) {
    suspend operator fun invoke() {
        // Any stored value other than exactly "true" sends the check to the server.
        if (viewModel.userRepository.authPreferences.getString(
                viewModel.userRepository.authPreferences.validatedDataKeyName
            ) != "true"
        ) {
            // Only when the flag is false does the server get asked, with results routed to
            // validatedEvent.
            flow { hasSubmittedData(viewModel.userRepository, viewModel.userRepository) }.collect(HasSubmittedCollector(viewModel))
        } else {
            // The cached flag takes the same ApiEvent(Success) shape as a server answer, so
            // observers handle both paths alike.
            viewModel.validatedEvent.value =
                ApiEvent(
                    ResponseWrapper.Success(
                        Validated(true)
                    )
                )
        }
    }

    private inner class HasSubmittedCollector(private val viewModel: RewardsViewModel) :
        FlowCollector<ResponseWrapper<Validated>> {
        override suspend fun emit(value: ResponseWrapper<Validated>) {
            // Each emission replaces the current event value in arrival order, so the last one
            // wins.
            viewModel.validatedEvent.value = ApiEvent(value)
        }
    }
}

/** Starts a [HasSubmittedDataAction] in the view model's scope. */
fun startHasSubmittedData(viewModel: RewardsViewModel) =
    viewModel.viewModelScope.launch { HasSubmittedDataAction(viewModel)() }
