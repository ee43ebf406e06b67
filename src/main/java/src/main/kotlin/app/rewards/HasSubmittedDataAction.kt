package app.rewards

import app.repo.safecall.HasSubmittedDataSafeCall
import app.response.ResponseHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.Validated

class HasSubmittedDataAction(private val viewModel: RewardsViewModel) {
    suspend operator fun invoke() {
        // A stored true flag skips the network and reports success; a missing flag counts as
        // false.
        if (!viewModel.repo.authPreferences.preferenceStore.getBoolean(
                key = viewModel.repo.authPreferences.submittedKey,
                defaultValue = false
            )
        ) {
            // Only when the flag is false does the server get asked, with results routed to
            // hasSubmittedEvents.
            flow(HasSubmittedDataSafeCall(viewModel.repo, null, viewModel.repo)).collect(HasSubmittedCollector(viewModel))
        } else {
            // This success is built locally, so observers see the same event shape as a server
            // reply.
            viewModel.hasSubmittedEvents.send(
                ApiEvent(
                    ResponseWrapper.Success(
                        Validated(true)
                    )
                )
            )
        }
    }

    private inner class HasSubmittedCollector<T>(private val viewModel: RewardsViewModel) :
        FlowCollector<ResponseWrapper<Validated<Boolean>>> {
        override suspend fun emit(value: ResponseWrapper<Validated<Boolean>>) {
            ResponseHandler.handle(value, viewModel.hasSubmittedEvents)
        }
    }
}
