/*
 * Emits Loading, asks the main network whether validated data exists and, on a successful status,
 * stores the validated flag as text in auth preferences before emitting the decoded Validated as
 * Success. Any exception during the call or the storing yields a connection-failure Failure. A 500
 * maps to the fixed server-error code, and any other non-success status carries its own code and
 * the message parsed from the error body.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.Validated

internal suspend fun FlowCollector<ResponseWrapper<Validated>>.hasSubmittedData(
    repo: ErrorMapper,
    remote: UserRepo,
) {
    emit(ResponseWrapper.Loading)

    // A failure while storing the flag is reported as a connection failure.
    val response = runCatching {
        val httpResponse = remote.mainNetwork.validatedData()
        if(httpResponse.status.isSuccess()) {
            val authPreferences = remote.authPreferences
            val key = authPreferences.validatedDataKeyName
            val validated = httpResponse.body<Validated>()
            // A missing validated value is stored as "false", so after a successful call the key
            // holds either "true" or "false".
            authPreferences.putString(key, (validated.validated ?: false).toString())
        }
        httpResponse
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

    val validated = response.body<Validated>()

    emit(ResponseWrapper.Success(validated))
}
