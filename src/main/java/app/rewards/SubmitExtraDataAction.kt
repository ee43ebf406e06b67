package app.rewards

import androidx.lifecycle.viewModelScope
import app.repo.safecall.submitExtraData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.Message
import net.obdavik.models.ResponseWrapper

class SubmitExtraDataAction(
    private val viewModel: RewardsViewModel,
    private val name: String,
    private val phone: String,
    private val location: String
) {
    suspend operator fun invoke() {
        // The form fields go unchanged to submitExtraData, and every response it emits is
        // handled.
        flow {
            submitExtraData(
                viewModel.userRepository,
                viewModel.userRepository,
                name,
                phone,
                location
            )
        }
            .collect(SubmitExtraDataCollector(viewModel))
    }

    private inner class SubmitExtraDataCollector(private val viewModel: RewardsViewModel) :
        FlowCollector<ResponseWrapper<Message>> {
        override suspend fun emit(value: ResponseWrapper<Message>) {
            // Every result, Loading included, reaches messageEvent in arrival order.
            viewModel.messageEvent.value = ApiEvent(value)
        }
    }
}

/** Starts a [SubmitExtraDataAction] in the view model's scope. */
fun startSubmitExtraData(viewModel: RewardsViewModel, name: String, phone: String, location: String) =
    viewModel.viewModelScope.launch { SubmitExtraDataAction(viewModel, name, phone, location)() }
