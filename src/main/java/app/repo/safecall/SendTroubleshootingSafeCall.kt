/*
 * Posts results through networkHolder's network and reports the outcome as a cold flow. Each
 * collection sends the request again. Anything the call throws becomes CONNECTION_FAILURE. A 2xx
 * status decodes the body as TroubleshootingMessage. Any other status becomes a Failure carrying
 * that status and a message errorMapper reads from the body.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.TroubleshootingMessage

/**
 * Sends the troubleshooting results (POST troubleshooting) as a cold flow: Loading, then one
 * Success with the server's verdict or one Failure.
 */
class SendTroubleshootingSafeCall(
    private val errorMapper: ErrorMapper,
    private val networkHolder: MainNetworkHolder,
    private val results: Map<String, String?>,
) {
    operator fun invoke(): Flow<ResponseWrapper<TroubleshootingMessage>> = flow {
        emit(ResponseWrapper.Loading)
        val response = runCatching { networkHolder.network.troubleshooting(results) }.getOrElse {
            emit(ResponseWrapper.Failure(NetworkExceptions.CONNECTION_FAILURE.msgCode, NetworkExceptions.CONNECTION_FAILURE.localizedMessage))
            return@flow
        }
        when (response.status.value) {
            in 200..299 -> emit(ResponseWrapper.Success(response.body<TroubleshootingMessage>()))
            // Only status 500 gets the fixed SERVER_ERROR message; for example, 503 falls to the
            // else branch, and its body text goes to errorMapper.
            500 -> emit(ResponseWrapper.Failure(NetworkExceptions.SERVER_ERROR.msgCode, NetworkExceptions.SERVER_ERROR.localizedMessage))
            else -> emit(ResponseWrapper.Failure(response.status.value, errorMapper.parseErrorMessage(response.bodyAsText())))
        }
    }
}
