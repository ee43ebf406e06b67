/*
 * Flow body for logout. It reads the refresh token from the stored sign-in response, posts it to
 * the logout endpoint, and either emits a failure built from the status or body, or clears the
 * stored data and emits success.
 */
package app.repo.safecall

import app.network.AuthApi
import app.prefs.AuthPreferences
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import net.obdavik.models.AuthResponse
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

/**
 * Ends the session at the sign-in server with the stored refresh token; once it is ended the stored
 * tokens and profile are cleared. Emits Loading, then one terminal result.
 */
class LogUserOutSafeCall(
    private val errorMapper: ErrorMapper,
    private val authRepo: AuthRepo,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseWrapper<Boolean>>) {
        collector.emit(ResponseWrapper.Loading)
        val prefs = AuthPreferences()
        // A missing or unparsable stored response gives an empty token; the request is still sent
        // and the server decides.
        val refreshToken = try {
            Json { ignoreUnknownKeys = true }.decodeFromString<AuthResponse>(prefs.getString(prefs.authKeyName)).refreshToken
        } catch (_: Exception) {
            null
        } ?: ""
        // Any throwable from the request is reported as a connection failure and ends the call,
        // with nothing cleared.
        val response = try {
            AuthApi().logout(refreshToken)
        } catch (_: Throwable) {
            val e = NetworkExceptions.CONNECTION_FAILURE
            collector.emit(ResponseWrapper.Failure(e.msgCode, e.localizedMessage))
            return
        }
        val code = response.status.value
        // Example: 401 emits Failure(401, the message parsed from the body), while 500 emits the
        // generic server error.
        if (code !in 200..299) {
            val e = NetworkExceptions.SERVER_ERROR
            collector.emit(if (code == 500) ResponseWrapper.Failure(e.msgCode, e.localizedMessage)
                           else ResponseWrapper.Failure(code, errorMapper.parseErrorMessage(response.bodyAsText())))
            return
        }
        // Stored data is cleared only after a 2xx reply, so a failed logout keeps the tokens in
        // place.
        prefs.clearAll(prefs.authKeyName)
        collector.emit(ResponseWrapper.Success(true))
    }
}
