/*
 * Returns a flow that emits only Loading and then completes, never a result.
 */
package app.repo.safecall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.ResponseWrapper

class NetworkTypeFlowResponse {
    operator fun invoke(): Flow<ResponseWrapper<*>> = flow {
        emit(ResponseWrapper.Loading)
    }
}
