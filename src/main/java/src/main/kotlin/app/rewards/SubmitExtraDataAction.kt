package app.rewards

import app.repo.safecall.SubmitExtraDataCall
import app.response.ResponseHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import net.obdavik.models.ResponseWrapper

class SubmitExtraDataAction(
    private val viewModel: RewardsViewModel,
    private val name: String,
    private val phone: String,
    private val location: String
) {
    suspend operator fun invoke() {
        // The form fields go unchanged to SubmitExtraDataCall, and every response it emits is
        // handled.
        flow(
            SubmitExtraDataCall(
                viewModel.repo,
                null,
                viewModel.repo,
                name,
                phone,
                location
            )
        )
            .collect(SubmitExtraDataCollector(viewModel))
    }

    private inner class SubmitExtraDataCollector<T>(private val viewModel: RewardsViewModel) :
        FlowCollector<ResponseWrapper<Void?>> {
        override suspend fun emit(value: ResponseWrapper<Void?>) {
            // Results reach submitExtraEvents through the shared handler, which keeps them
            // consistent with other calls.
            ResponseHandler.handle(value, viewModel.submitExtraEvents)
        }
    }
}
