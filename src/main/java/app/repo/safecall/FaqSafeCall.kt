/*
 * Fetches the FAQ from remoteSource.network as a flow. Loading is emitted first, then one Failure
 * or Success, unless reading the body throws. A thrown request becomes a connection failure, a
 * non-2xx status becomes a server or mapped error, and a 2xx body is decoded into Faq.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.Faq
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

suspend fun FlowCollector<ResponseWrapper<Faq>>.faq(errorMapper: ErrorMapper, remoteSource: ApiServiceHolder) {
    emit(ResponseWrapper.Loading)
    val result = runCatching { remoteSource.network.faq() }
    result.onFailure {
        with(NetworkExceptions.CONNECTION_FAILURE) {
            emit(ResponseWrapper.Failure(msgCode, localizedMessage))
        }
        // This return leaves the whole function because onFailure is inline; without it,
        // getOrThrow below would rethrow the caught exception.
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
        val body = response.bodyAsText()
        val message = errorMapper.parseErrorMessage(body)
        emit(ResponseWrapper.Failure(code, message))
        return
    }
    val parsed = response.body<Faq>()
    emit(ResponseWrapper.Success(parsed))
}
