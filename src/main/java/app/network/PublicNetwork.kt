/*
 * Sends unauthenticated calls to the public service, the installation API and an ISP lookup host.
 * Each method resolves its host by key through NetworkConfigProvider and sends a request on one
 * shared HttpClient. It returns the raw HttpResponse, so callers read status and body themselves.
 */
package app.network

import android.os.Build
import app.update.currentLanguage
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters
import java.util.Locale

class PublicNetwork {
    private val settings = NetworkConfigProvider()

    /**
     * It is built once with the PublicNetwork instance and reused by every call.
     */
    private val httpClient = HttpClient(publicClientConfig)
    suspend fun getISPInfo(): HttpResponse = httpClient
            .get("${settings.url("isp_lookup_host")}/json")
            .body<HttpResponse>()
    /**
     * Paging goes out as query parameters, so getServices(2, 20) requests
     * .../services?page=2&per_page=20.
     */
    suspend fun getServices(page: Int, perPage: Int): HttpResponse = httpClient
            .get("${settings.url("public_host")}/api/v1/users/services") {
                url {
                    parameters.append("page", page.toString())

                    parameters.append("per_page", perPage.toString())
                }
            }
            .body<HttpResponse>()
    /**
     * Posts the installation form. lat, lng and referalCode are added only when non-null, so a
     * request without them carries just name, phone, location and has_router.
     */
    suspend fun installationRequest(
        name: String,
        phone: String,
        location: String,
        lat: String?,
        lng: String?,
        referalCode: String?,
        hasRouter: Boolean,
    ): HttpResponse = httpClient
            .post("${settings.url("api_host")}/api/v1/users/request/installtion") {
                header("Accept", "application/json")

                header("Accept-Language", currentLanguage())

                // Device name and OS version are computed but not sent
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // With manufacturer "abc" and model "abc 5", deviceName is "Abc 5". With model
                // "Z5" the two are joined, giving "Abc Z5".
                val deviceName = if (model.startsWith(manufacturer)) {
                    model.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                } else {
                    "$manufacturer $model".replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                    }
                }
                val osVersion = Build.VERSION.RELEASE

                header("Platform", "android")

                // Sets a ten-second limit for this call only; the other methods set none.
                timeout { requestTimeoutMillis = 10000 }

                setBody(FormDataContent(Parameters.build {
                    append("name", name)
                    append("phone", phone)
                    append("location", location)
                    // The boolean is sent as "1" or "0".
                    append("has_router", if (hasRouter) "1" else "0")
                    lat?.let {
                        append("lat", it)
                    }
                    lng?.let {
                        append("lng", it)
                    }
                    referalCode?.let {
                        append("referal_code", it)
                    }
                }))
            }
            .body<HttpResponse>()
    suspend fun packagesList(): HttpResponse = httpClient
            .get("${settings.url("public_host")}/api/v1/users/public/packages")
            .body<HttpResponse>()
}
