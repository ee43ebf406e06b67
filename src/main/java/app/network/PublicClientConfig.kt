/*
 * Supplies the client setup that PublicNetwork passes to its HttpClient: INFO-level logging, the
 * timeout plugin, a JSON Accept header on every request and JSON decoding that ignores unknown
 * keys.
 */
package app.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

// Plugins of the HTTP client used by PublicNetwork
internal val publicClientConfig: HttpClientConfig<*>.() -> Unit = {
    install(Logging) {
        level = LogLevel.INFO
    }

    install(HttpTimeout)

    defaultRequest {
        header(HttpHeaders.Accept, ContentType.Application.Json)
    }

    install(ContentNegotiation) {
        json(Json { ignoreUnknownKeys = true })
    }
}
