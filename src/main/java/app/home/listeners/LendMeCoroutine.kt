/*
 * Runs LendMeSafeCall inside a flow, passing it the flow's collector so it can emit.
 * LendMeCollector then hands each emitted value to ResponseHandler with the view model's
 * lendMeEvents.
 */
package app.home.listeners

import app.repo.safecall.LendMeSafeCall
import response.ResponseHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.ResponseWrapper

class LendMeCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun invokeSuspend() {
        val responseFlow: Flow<ResponseWrapper<Any?>> = flow { LendMeSafeCall(viewModel.serviceHolder, viewModel.serviceHolder)(this) }
        responseFlow.collect(LendMeCollector(viewModel))
    }

    class LendMeCollector<T>(
        private val viewModel: HomeViewModel
    ) : kotlinx.coroutines.flow.FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because the flow collected here is declared to emit only
            // ResponseWrapper values.
            val responseWrapper = value as ResponseWrapper<*>
            // Every emission, success or failure, goes to lendMeEvents.
            ResponseHandler.handle(responseWrapper, viewModel.lendMeEvents)
        }
    }
}
