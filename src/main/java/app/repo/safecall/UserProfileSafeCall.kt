package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import app.prefs.AuthPreferences
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.UserInfo

/**
 * Emits loading, then one terminal result; a profile carried by the response is stored before the
 * status is checked.
 */
internal class UserProfileSafeCall(
    private val errorMapper: ErrorMapper,
    private val service: MainNetworkHolder,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseWrapper<UserInfo>>,
    ) {
        collector.emit(ResponseWrapper.Loading)

        // The profile save sits inside runCatching, so a failed read or save is reported as a
        // connection failure even if the request itself succeeded.
        val apiResult = runCatching {
            val response = service.network.userProfile()
            // The body is converted to a String here only when isSuccess holds for
            // this status; otherwise the preferences are left untouched.
            if (response.status.isSuccess()) {
                val prefs = AuthPreferences()
                prefs.putString(prefs.userKeyName, response.bodyAsText())
            }
            // The same response is returned for status handling, so its body is converted a second
            // time below when the status is 2xx.
            response
        }

        apiResult.fold(
            onFailure = {
                val error = NetworkExceptions.CONNECTION_FAILURE
                collector.emit(
                    ResponseWrapper.Failure(
                        error.msgCode,
                        error.localizedMessage
                    )
                )
            },
            onSuccess = { response ->
                val statusCode = response.status.value
                when {
                    // Only 2xx bodies are decoded as UserInfo; a 500 gets the fixed server error
                    // and other codes carry their mapped body text.
                    statusCode in 200..299 -> {
                        val converted = response.body<UserInfo>()
                        collector.emit(ResponseWrapper.Success(converted))
                    }

                    statusCode == 500 -> {
                        val error = NetworkExceptions.SERVER_ERROR
                        collector.emit(
                            ResponseWrapper.Failure(
                                error.msgCode,
                                error.localizedMessage
                            )
                        )
                    }

                    else -> {
                        val message = errorMapper.parseErrorMessage(response.bodyAsText())
                        collector.emit(ResponseWrapper.Failure(statusCode, message))
                    }
                }
            }
        )
    }
}
