/*
 * Emits Loading, sends the given OTP code through the main network and then emits a Success
 * holding the decoded Message, or a Failure. Exceptions become the connection-failure code, a 500
 * becomes the server-error code, and other error statuses keep their code with the mapped error
 * text.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.Message
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

internal suspend fun FlowCollector<ResponseWrapper<Message>>.otpCheck(
    repo: ErrorMapper,
    remote: UserRepo,
    code: String
) {
    emit(ResponseWrapper.Loading)

    // Only exceptions raised while sending the request are caught here, and any such exception
    // turns into a null response.
    val response = runCatching {
        remote.mainNetwork.otpCheck(code)
    }.getOrNull()

    response ?: run {
        emit(ResponseWrapper.Failure(NetworkExceptions.CONNECTION_FAILURE.msgCode, NetworkExceptions.CONNECTION_FAILURE.localizedMessage))
        return
    }

    if(!response.status.isSuccess()) {
        when(response.status.value) {
            500 -> {
                emit(ResponseWrapper.Failure(NetworkExceptions.SERVER_ERROR.msgCode, NetworkExceptions.SERVER_ERROR.localizedMessage))
                return
            } else -> {
                val errResponse = response.bodyAsText()
                emit(ResponseWrapper.Failure(response.status.value, repo.parseErrorMessage(errResponse)))
                return
            }
        }
    }

    // Decoding runs outside runCatching, so an exception from decoding the success body reaches
    // the collector rather than becoming a Failure.
    val message = response.body<Message>()

    emit(ResponseWrapper.Success(message))
}
