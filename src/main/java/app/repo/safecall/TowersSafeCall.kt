/*
 * Builds a cold flow that, each time it is collected, asks the portal client for towers at the
 * given coordinates and emits Loading, then one Success or Failure, with a successful body read as
 * plain text.
 */
package app.repo.safecall

import app.network.PortalNetwork
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

internal fun getTowers(errorMapper: ErrorMapper, abrajRepo: NetworkClientHolder, latitude: Double, longitude: Double): Flow<ResponseWrapper<String>> {
    return flow {
        emit(ResponseWrapper.Loading)
        val response = try {
            (abrajRepo.networkClient as PortalNetwork).towers(latitude = latitude, longitude = longitude)
        } catch (throwable: Throwable) {
            // Exceptions from both the cast and the request end up here as a connection failure,
            // and returning stops the flow before any status is read.
            emit(ResponseWrapper.Failure(NetworkExceptions.CONNECTION_FAILURE.msgCode, NetworkExceptions.CONNECTION_FAILURE.localizedMessage))
            return@flow
        }

        val status = response.status.value
        when {
            status in 200..299 -> {
                val body = response.body<String>()

                emit(ResponseWrapper.Success(body))
            }
            status == 500 -> {
                emit(ResponseWrapper.Failure(NetworkExceptions.SERVER_ERROR.msgCode, NetworkExceptions.SERVER_ERROR.localizedMessage))
            }
            else -> {
                // Other error statuses carry a body that is mapped to a readable message
                val responseError = response.bodyAsText()

                // A 404, for example, lands here and emits Failure(404, ...) with the text the
                // error mapper derives from the body, while 503 also comes here because only 500
                // gets the fixed server error.
                emit(ResponseWrapper.Failure(status, errorMapper.parseErrorMessage(responseError)))
            }
        }
    }
}
