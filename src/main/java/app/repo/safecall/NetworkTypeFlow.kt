/*
 * Emits the constructor's network type string once as a Success and then completes, with no
 * Loading step and no request.
 */
package app.repo.safecall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.UserNetworkType

class NetworkTypeFlow(
    private val networkType: String
) {
    operator fun invoke(): Flow<ResponseWrapper<UserNetworkType>> =
        flow {
            emit(
                ResponseWrapper.Success(
                    UserNetworkType(type = networkType)
                )
            )
        }
}
