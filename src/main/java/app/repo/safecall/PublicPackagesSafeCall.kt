/*
 * Builds a cold flow that, each time it is collected, requests the public package list and emits
 * Loading, then one Success or Failure; the status code decides between decoding the list, a fixed
 * server error and a mapped error body.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.Package
import net.obdavik.models.ResponseWrapper

internal fun publicPackages(errorMapper: ErrorMapper, packagesRepo: PackagesSource): Flow<ResponseWrapper<MutableList<Package>>> {
    return flow {
        emit(ResponseWrapper.Loading)
        val response = try {
            packagesRepo.publicNetwork.packagesList()
        } catch (throwable: Throwable) {
            // Any throw from the request becomes a connection failure, and return@flow ends the
            // flow so nothing below reads a response that was never assigned.
            emit(ResponseWrapper.Failure(NetworkExceptions.CONNECTION_FAILURE.msgCode, NetworkExceptions.CONNECTION_FAILURE.localizedMessage))
            return@flow
        }

        val status = response.status.value
        when {
            status in 200..299 -> {
                val body = response.body<MutableList<Package>>()

                emit(ResponseWrapper.Success(body))
            }
            // A 500 reports the fixed SERVER_ERROR code rather than 500 itself and leaves the body
            // unread.
            status == 500 -> {
                emit(ResponseWrapper.Failure(NetworkExceptions.SERVER_ERROR.msgCode, NetworkExceptions.SERVER_ERROR.localizedMessage))
            }
            else -> {
                // Other error statuses carry a body that is mapped to a readable message
                val responseError = response.bodyAsText()

                emit(ResponseWrapper.Failure(status, errorMapper.parseErrorMessage(responseError)))
            }
        }
    }
}
