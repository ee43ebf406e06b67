/*
 * Runs the manager request and emits Loading first, then one Failure or Success into the
 * collector. A thrown request becomes a connection failure, status 500 becomes a fixed server
 * error, and other non-2xx codes carry the mapped body text.
 */
package app.repo.safecall

import io.ktor.client.statement.bodyAsText
import io.ktor.client.call.body
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.Manager
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

/**
 * Inlined `safeApiCall` body: fetches the manager data and maps the raw error body
 * via [ErrorMapper].
 */
internal suspend fun FlowCollector<ResponseWrapper<Manager>>.getMyManagerDataSafe(
    service: UserRepo,
    errorMapper: ErrorMapper,
) {
    emit(ResponseWrapper.Loading)
    val response = try {
        service.mainNetwork.getMyManagerData()
    } catch (e: Throwable) {
        val exception = NetworkExceptions.CONNECTION_FAILURE
        emit(ResponseWrapper.Failure(exception.msgCode, exception.localizedMessage))
        return
    }
    val statusCode = response.status.value
    // The 500 check comes before reading the body, so a 500 response never reaches the error
    // mapper: 404 yields Failure(404, parsed text), while 500 yields the SERVER_ERROR code and
    // message.
    if (statusCode !in 200..299) {
        if (statusCode == 500) {
            val exception = NetworkExceptions.SERVER_ERROR
            emit(ResponseWrapper.Failure(exception.msgCode, exception.localizedMessage))
            return
        }
        val rawBody = response.bodyAsText()
        emit(ResponseWrapper.Failure(statusCode, errorMapper.parseErrorMessage(rawBody)))
        return
    }
    val data = response.body<Manager>()
    emit(ResponseWrapper.Success(data))
}
