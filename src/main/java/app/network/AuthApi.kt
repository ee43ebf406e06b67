/*
 * Client for the sign-in server. One HttpClient is set up with logging, a default request,
 * timeouts and content negotiation; login and logout each post form-encoded parameters that
 * include the client id and secret read from the settings.
 */
package app.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters

/** Client of the sign-in server: the token and logout endpoints of the realm. */
class AuthApi {
    @JvmField val environment = NetworkConfigProvider()

    /**
     * Built once per AuthApi instance; LogUserOutSafeCall creates a new AuthApi, and so a new
     * client, on each logout.
     */
    private val httpClient = HttpClient {
        install(Logging) { KeycloakLoggingConfig.INSTANCE(this) }
        defaultRequest { KeycloakDefaultRequest(this@AuthApi)(this) }
        install(HttpTimeout) { KeycloakTimeoutConfig.INSTANCE(this) }
        install(ContentNegotiation) { KeycloakContentNegotiation.INSTANCE(this) }
    }

    /**
     * "token" is a relative URL, resolved against the base set by the default request.
     */
    suspend fun login(username: String, password: String): HttpResponse =
        httpClient.submitForm(url = "token", formParameters = Parameters.build {
            append("grant_type", "password")
            append("username", username)
            append("password", password)
            // environment.load() builds a new Client from the settings on each call; the settings
            // file itself is loaded once, lazily, by NetworkConfigProvider.
            append("client_id", environment.load().clientId)
            append("client_secret", environment.load().clientSecret)
        })

    suspend fun logout(refreshToken: String): HttpResponse =
        httpClient.submitForm(url = "logout", formParameters = Parameters.build {
            append("client_id", environment.load().clientId)
            append("client_secret", environment.load().clientSecret)
            // LogUserOutSafeCall passes an empty string here when it has no stored token, and the
            // request is still sent.
            append("refresh_token", refreshToken)
        })
}
