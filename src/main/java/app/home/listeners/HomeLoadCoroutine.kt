package app.home.listeners

import app.repo.safecall.home
import response.ResponseHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.Home
import net.obdavik.models.ResponseWrapper

class HomeLoadCoroutine(
    private val viewModel: HomeViewModel,
    private val refresh: Boolean
) {

    suspend fun invokeSuspend() {
        // Reuse the stored successful result instead of reloading when allowed
        val cachedResult = viewModel.homeResult
        // Cache is used only when no refresh is asked and the stored result is a Success; otherwise a
        // fresh request is made.
        if (cachedResult != null &&
            cachedResult is ResponseWrapper.Success && !refresh
        ) {
            ResponseHandler.handle(cachedResult, viewModel.homeEvents)
            return
        }
        val responseFlow: Flow<ResponseWrapper<Home>> = flow { home(viewModel.serviceHolder, viewModel.serviceHolder) }
        responseFlow.collect(HomeLoadCollector(viewModel))
    }

    class HomeLoadCollector(
        private val viewModel: HomeViewModel
    ) : kotlinx.coroutines.flow.FlowCollector<ResponseWrapper<Home>> {

        override suspend fun emit(value: ResponseWrapper<Home>) {
            val responseWrapper = value
            if (responseWrapper is ResponseWrapper.Success) {
                // Only successes are stored, so a failed reload keeps the previous success
                // available for cache reuse.
                viewModel.homeResult = responseWrapper
            }
            ResponseHandler.handle(responseWrapper, viewModel.homeEvents)
        }

    }
}
