/*
 * Fetches the home data from remoteSource.network and reports it as flow states: Loading, then one
 * Failure or Success.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.Home
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

suspend fun FlowCollector<ResponseWrapper<Home>>.home(errorMapper: ErrorMapper, remoteSource: ApiServiceHolder) {
    emit(ResponseWrapper.Loading)
    val result = runCatching { remoteSource.network.home() }
    result.onFailure {
        // msgCode and localizedMessage come from the NetworkExceptions entry, not from the caught
        // throwable, so every request exception gets the same code and text.
        with(NetworkExceptions.CONNECTION_FAILURE) {
            emit(ResponseWrapper.Failure(msgCode, localizedMessage))
        }
        return
    }
    val response = result.getOrThrow()
    val code = response.status.value
    if (code !in 200..299) {
        // A 500 gets the generic server error; any other status is mapped from the error body.
        if (code == 500) {
            with(NetworkExceptions.SERVER_ERROR) {
                emit(ResponseWrapper.Failure(msgCode, localizedMessage))
            }
            return
        }
        // For example, a 404 emits Failure(404, message) with whatever message errorMapper
        // extracts from the raw body; a 502 also lands here.
        val body = response.bodyAsText()
        val message = errorMapper.parseErrorMessage(body)
        emit(ResponseWrapper.Failure(code, message))
        return
    }
    val parsed = response.body<Home>()
    emit(ResponseWrapper.Success(parsed))
}
