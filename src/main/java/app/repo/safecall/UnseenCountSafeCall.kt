/*
 * Fetches the unseen notification count and reports it to the collector as Loading, then a Success
 * or Failure wrapper. Any throw from the call becomes a connection failure. HTTP statuses are
 * sorted into success, server error or an error message parsed from the body.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.NotificationsCount
import net.obdavik.models.ResponseWrapper

suspend fun unseenCountSafeCall(
    flowCollector: FlowCollector<ResponseWrapper<*>>,
    errorHandler: ErrorMapper,
    network: ApiHolder
) {
    flowCollector.emit(ResponseWrapper.Loading)

    // runCatching also catches a failed cast of network.api, so that case is reported as a
    // connection failure too.
    val response = kotlin.runCatching {
        (network.api as app.network.MainNetwork).unseenNotificationsCount()
    }

    if (response.isFailure) {
        flowCollector.emit(
            ResponseWrapper.Failure(
                code = NetworkExceptions.CONNECTION_FAILURE.msgCode,
                msg = NetworkExceptions.CONNECTION_FAILURE.localizedMessage
            )
        )
        // Returning here keeps getOrThrow below from ever throwing.
        return
    }

    val payload = response.getOrThrow()
    // Any 2xx counts as success, for example 204, and the body is read as NotificationsCount.
    when (payload.status.value) {
        in 200..299 -> {
            flowCollector.emit(
                ResponseWrapper.Success(
                    payload.body<NotificationsCount>()
                )
            )
        }

        // Only exactly 500 maps to SERVER_ERROR. A 503 falls to the else branch.
        500 -> {
            flowCollector.emit(
                ResponseWrapper.Failure(
                    code = NetworkExceptions.SERVER_ERROR.msgCode,
                    msg = NetworkExceptions.SERVER_ERROR.localizedMessage
                )
            )
        }

        else -> {
            // Keeps the raw status, for example 404, with a message parsed from the body text.
            flowCollector.emit(
                ResponseWrapper.Failure(
                    code = payload.status.value,
                    msg = errorHandler.parseErrorMessage(payload.bodyAsText())
                )
            )
        }
    }
}
