/*
 * Runs the tower info request for the given tower id and emits Loading first, then one Failure or
 * Success into the collector. The success payload is the response body read as a plain String,
 * with no further decoding.
 */
package app.repo.safecall

import io.ktor.client.statement.bodyAsText
import app.network.PortalNetwork
import io.ktor.client.call.body
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

/**
 * Inlined `safeApiCall` body: fetches the tower info and maps the raw error body
 * via [ErrorMapper].
 */
internal suspend fun FlowCollector<ResponseWrapper<String>>.getTowerInfoSafe(
    service: NetworkClientHolder,
    towerId: Int,
    errorMapper: ErrorMapper,
) {
    emit(ResponseWrapper.Loading)
    // The cast happens inside the try, so a client that is not a PortalNetwork throws
    // ClassCastException here and is reported as CONNECTION_FAILURE.
    val response = try {
        (service.networkClient as PortalNetwork).getTowerInfo(towerId)
    } catch (e: Throwable) {
        val exception = NetworkExceptions.CONNECTION_FAILURE
        emit(ResponseWrapper.Failure(exception.msgCode, exception.localizedMessage))
        return
    }
    val statusCode = response.status.value
    if (statusCode !in 200..299) {
        if (statusCode == 500) {
            val exception = NetworkExceptions.SERVER_ERROR
            emit(ResponseWrapper.Failure(exception.msgCode, exception.localizedMessage))
            return
        }
        // Only codes other than 500 outside 200..299 reach this line, so their raw text goes to
        // the error mapper.
        val rawBody = response.bodyAsText()
        emit(ResponseWrapper.Failure(statusCode, errorMapper.parseErrorMessage(rawBody)))
        return
    }
    val data = response.body<String>()
    emit(ResponseWrapper.Success(data))
}
