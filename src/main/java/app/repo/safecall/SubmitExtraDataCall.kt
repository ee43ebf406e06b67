/*
 * Sends fullname, phone and location through remoteSource.mainNetwork and turns the outcome into
 * flow states: Loading, then a connection, server or mapped failure, or the decoded Message on
 * success.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.Message
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

suspend fun FlowCollector<ResponseWrapper<Message>>.submitExtraData(
    errorMapper: ErrorMapper, remoteSource: UserRepo,
    fullname: String,
    phone: String,
    location: String,
) {
    emit(ResponseWrapper.Loading)
    val result = runCatching { remoteSource.mainNetwork.submitExtraData(fullname, phone, location) }
    result.onFailure {
        with(NetworkExceptions.CONNECTION_FAILURE) {
            emit(ResponseWrapper.Failure(msgCode, localizedMessage))
        }
        return
    }
    val response = result.getOrThrow()
    val code = response.status.value
    // Only 200 to 299 count as success, so 300-range statuses are treated as errors too.
    if (code !in 200..299) {
        // A 500 gets the generic server error; any other status is mapped from the error body.
        if (code == 500) {
            with(NetworkExceptions.SERVER_ERROR) {
                emit(ResponseWrapper.Failure(msgCode, localizedMessage))
            }
            return
        }
        val body = response.bodyAsText()
        val message = errorMapper.parseErrorMessage(body)
        emit(ResponseWrapper.Failure(code, message))
        return
    }
    // Decoding sits outside runCatching, so a malformed 2xx body throws to the collector instead
    // of emitting a Failure.
    val parsed = response.body<Message>()
    emit(ResponseWrapper.Success(parsed))
}
