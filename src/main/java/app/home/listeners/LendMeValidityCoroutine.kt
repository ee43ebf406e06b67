/*
 * Builds a flow whose body invokes LendMeValidationSafeCall with the view model's serviceHolder,
 * emitting through the flow's own collector. It then collects that flow with
 * LendMeValidityCollector, which forwards each value to ResponseHandler.
 */
package app.home.listeners

import app.repo.safecall.LendMeValidationSafeCall
import response.ResponseHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.ResponseWrapper

class LendMeValidityCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun invokeSuspend() {
        val responseFlow: Flow<ResponseWrapper<Any?>> =
            flow { LendMeValidationSafeCall(viewModel.serviceHolder, viewModel.serviceHolder)(this) }
        responseFlow.collect(LendMeValidityCollector(viewModel))
    }

    class LendMeValidityCollector<T>(
        private val viewModel: HomeViewModel
    ) : kotlinx.coroutines.flow.FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The unchecked cast relies on the flow in invokeSuspend emitting only ResponseWrapper
            // values.
            val responseWrapper = value as ResponseWrapper<*>
            // Every emission, success or failure, is passed to validityEvents.
            ResponseHandler.handle(responseWrapper, viewModel.validityEvents)
        }
    }

}
