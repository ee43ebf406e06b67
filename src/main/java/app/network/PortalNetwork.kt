package app.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.path

/**
 * Client of the provider's portal (towers of the Abraj map); the base URL and device headers come
 * from PortalDefaultRequest.
 */
class PortalNetwork {
    /**
     * defaultRequest supplies the host, port, base path and device headers for both calls below.
     */
    val httpClient = HttpClient {
        install(Logging) { PortalLoggingConfig.INSTANCE(this) }
        defaultRequest { PortalDefaultRequest.INSTANCE(this) }
        install(HttpTimeout) { PortalTimeoutConfig.INSTANCE(this) }
        install(ContentNegotiation) { PortalContentNegotiation.INSTANCE(this) }
    }

    /** Towers near a point, nearest first. */
    suspend fun towers(latitude: Double, longitude: Double): HttpResponse = httpClient.get {
        url { path("towers") }
        parameter("lat", latitude)
        parameter("lng", longitude)
    }.body()

    /** One tower by its id. */
    suspend fun getTowerInfo(towerId: Int): HttpResponse = httpClient.get {
        // A towerId of 42 becomes the path segments towers/42 under the base path.
        url { path("towers", towerId.toString()) }
    }.body()
}
