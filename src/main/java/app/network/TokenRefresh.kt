/*
 * Refreshes MainNetwork's bearer tokens. tokenRefresh reads the stored auth response and posts its
 * refresh token with the client credentials to the OpenID Connect token endpoint. On success it
 * stores the new response and returns its tokens; otherwise it clears the stored tokens, signals
 * session expiry and returns null. tokenRefreshStep wraps it as the lambda the bearer provider
 * calls.
 */
package app.network

import events.SessionEvents
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import net.obdavik.models.AuthResponse

// Bearer token refresh: posts the stored refresh token to the token endpoint.
// On failure the stored tokens are cleared and null is returned.
@OptIn(DelicateCoroutinesApi::class)
internal suspend fun MainNetwork.tokenRefresh(
    context: RefreshTokensParams
): BearerTokens? {
    val refreshClient = context.client

    val url = "${environment.url("auth_host")}/realms/${environment.load().clientId}/protocol/openid-connect/token"

    val params = Parameters.build {
        // A stored value that is not valid AuthResponse JSON makes decodeFromString throw, so the
        // refresh ends with an exception rather than null.
        val refreshToken = Json
            .decodeFromString<AuthResponse>(authPrefs.getString(authPrefs.authKeyName))
            .refreshToken
        append("refresh_token", refreshToken ?: "")
        append("client_id", environment.load().clientId)
        append("client_secret", environment.load().clientSecret)
        append("grant_type", "refresh_token")
    }

    val response = refreshClient
        .submitForm(url = url, formParameters = params) {
            // The mark tells the auth plugin to skip its bearer handling here, so a rejected
            // refresh does not start another refresh.
            with(context) { markAsRefreshTokenRequest() }
        }
        .body<HttpResponse>()

    if (!response.status.isSuccess()) {
        authPrefs.remove(authPrefs.authKeyName)
        // Launched on GlobalScope, so the event runs apart from this call and null returns without
        // waiting for it.
        GlobalScope.launch {
            SessionEvents.onSessionExpired()
        }
        return null
    }

    // The whole body is stored, so the next refresh reads its refresh token from here.
    authPrefs.putString(authPrefs.authKeyName, response.body<String>())

    val newAccess = Json.decodeFromString<AuthResponse>(response.bodyAsText()).accessToken ?: ""

    val newRefresh = Json.decodeFromString<AuthResponse>(response.bodyAsText()).refreshToken ?: ""

    return BearerTokens(newAccess, newRefresh)
}

/** The refresh step as the auth setup (ApiAuthConfig) hands it to the bearer provider. */
fun MainNetwork.tokenRefreshStep(): suspend RefreshTokensParams.() -> BearerTokens? = { tokenRefresh(this) }
