package app.home.listeners

import app.repo.safecall.HomeSafeCall
import response.ResponseHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.Home
import net.obdavik.models.ResponseWrapper

class HomeLoadCoroutine(
    private val viewModel: HomeViewModel,
    private val useCache: Boolean
) {

    suspend fun invokeSuspend() {
        // Reuse the stored successful result instead of reloading when allowed
        val cachedResult = viewModel.homeResult
        // Cache is used only when useCache is set and the stored result is a Success; otherwise a
        // fresh request is made.
        if (cachedResult != null &&
            cachedResult is ResponseWrapper.Success && useCache
        ) {
            ResponseHandler.handle(cachedResult, viewModel.homeHandler)
            return
        }
        val responseFlow: Flow<ResponseWrapper<Home>> = flow(HomeSafeCall(viewModel.serviceHolder))
        responseFlow.collect(HomeLoadCollector(viewModel))
    }

    class HomeLoadCollector<T>(
        private val viewModel: HomeViewModel
    ) : kotlinx.coroutines.flow.FlowCollector<T> {

        override suspend fun emit(value: T) {
            val responseWrapper = value as ResponseWrapper<Home>
            if (responseWrapper is ResponseWrapper.Success) {
                // Only successes are stored, so a failed reload keeps the previous success
                // available for cache reuse.
                viewModel.homeResult = responseWrapper
            }
            ResponseHandler.handle(responseWrapper, viewModel.homeHandler)
        }

    }
}
