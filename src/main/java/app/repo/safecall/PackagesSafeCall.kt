/*
 * Runs the packages request and emits Loading first, then one Failure or Success into the
 * collector. Failures follow the same three cases: an exception from the request, status 500, or
 * any other code outside 200..299.
 */
package app.repo.safecall

import io.ktor.client.statement.bodyAsText
import io.ktor.client.call.body
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.Package
import net.obdavik.models.ResponseWrapper

/**
 * Inlined `safeApiCall` body: fetches the packages and maps the raw error body
 * via [ErrorMapper].
 */
internal suspend fun FlowCollector<ResponseWrapper<List<Package>>>.getPackagesSafe(
    service: UserRepo,
    errorMapper: ErrorMapper,
) {
    emit(ResponseWrapper.Loading)
    val response = try {
        service.mainNetwork.packages()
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
        val rawBody = response.bodyAsText()
        emit(ResponseWrapper.Failure(statusCode, errorMapper.parseErrorMessage(rawBody)))
        return
    }
    // The body is decoded as a MutableList and emitted where a List is expected, which Kotlin
    // accepts.
    val data = response.body<MutableList<Package>>()
    emit(ResponseWrapper.Success(data))
}
