/*
 * Fetches the troubleshooting schedule through the holder's network client and emits Loading
 * followed by the result. Status 500 gives the fixed server-error Failure. Any other non-success
 * status gives a Failure with that status code and the error body run through the error mapper,
 * and a success decodes the body into a TroubleshootingSchedule.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.TroubleshootingSchedule

internal suspend fun FlowCollector<ResponseWrapper<TroubleshootingSchedule>>.troubleshootingSchedule(
    repo: ErrorMapper,
    remote: MainNetworkHolder,
) {
    emit(ResponseWrapper.Loading)

    val response = runCatching {
        remote.network.troubleshootingSchedule()
    }.getOrNull()

    response ?: run {
        emit(ResponseWrapper.Failure(NetworkExceptions.CONNECTION_FAILURE.msgCode, NetworkExceptions.CONNECTION_FAILURE.localizedMessage))
        return
    }

    // isSuccess accepts only 200 to 299, so a 404, for example, reaches the else branch and is
    // reported with code 404.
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

    val troubleshootingSchedule = response.body<TroubleshootingSchedule>()

    emit(ResponseWrapper.Success(troubleshootingSchedule))
}
