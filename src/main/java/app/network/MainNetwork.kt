package app.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters
import io.ktor.http.path
import app.prefs.AuthPreferences
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging

/**
 * Holds one configured Ktor client and exposes one suspend call per endpoint. Each call builds its
 * request with a relative path, awaits it and returns the result typed as HttpResponse, so reading
 * the payload is left to the caller.
 */
class MainNetwork {

    /**
     * The preference and settings stores are declared above the client because property initializers run
     * in declaration order, and the default-request and auth setup receive this@MainNetwork.
     * Moving them below would let those blocks see them still unset.
     */
    @JvmField val authPrefs = AuthPreferences()
    @JvmField val environment = NetworkConfigProvider()
    /**
     * The client is built once, together with this object, and every method reuses it. Each plugin
     * block passes its configuration receiver to a separate callable. The default-request and auth
     * callables receive this instance, which already holds authPrefs and environment by then.
     */
    val httpClient = HttpClient {
        install(Logging) { ApiLoggingConfig.INSTANCE(this) }
        defaultRequest { ApiDefaultRequest(this@MainNetwork)(this) }
        install(Auth) { ApiAuthConfig(this@MainNetwork)(this) }
        install(HttpTimeout) { ApiTimeoutConfig.INSTANCE(this) }
        install(ContentNegotiation) { DefaultContentNegotiation.INSTANCE(this) }
    }

    /**
     * Sends pin and password in a POST as a URL-encoded form (FormDataContent), not as JSON or
     * query parameters.
     */
    suspend fun activate(pin: String, password: String): HttpResponse {
        httpClient.post {
            setBody(FormDataContent(Parameters.build {
                append("pin", pin)
                append("password", password)
            }))
            // The path has no leading slash, and neither does any path set in this class.
            url { path("active") }
        }.let {
            // The type argument of body() is inferred as HttpResponse from the function's return
            // type; every method below ends with the same pattern.
            return it.body()
        }
    }

    suspend fun userProfile(): HttpResponse {
        httpClient.get {
            url { path("info") }
        }.let {
            return it.body()
        }
    }

    /**
     * type goes into the query unchanged; for example, type = "week" gives
     * statistics_aggregates?type=week.
     */
    suspend fun aggregatedStats(type: String): HttpResponse {
        httpClient.get {
            url { path("statistics_aggregates") }
            parameter("type", type)
        }.let {
            return it.body()
        }
    }

    /**
     * All four fields go into the PUT form every time, so an empty string is sent as an empty
     * value rather than left out.
     */
    suspend fun editProfile(
        firstname: String, lastname: String, phone: String, address: String
    ): HttpResponse {
        httpClient.put {
            setBody(FormDataContent(Parameters.build {
                append("firstname", firstname)
                append("lastname", lastname)
                append("phone", phone)
                append("address", address)
            }))
            url { path("update") }
        }.let {
            return it.body()
        }
    }

    suspend fun faq(): HttpResponse {
        httpClient.get {
            url { path("faq") }
        }.let {
            return it.body()
        }
    }

    /**
     * page and perPage are nullable here, unlike in the other paged calls, and lat and lng are
     * sent only as a pair.
     */
    suspend fun getLocations(page: Int?, perPage: Int?, lat: Double?, lng: Double?): HttpResponse {
        httpClient.get {
            url { path("store") }
            // paging values are always sent, a missing one as the text "null"
            url.parameters.append("page", page.toString())
            url.parameters.append("per_page", perPage.toString())
            // parameter() would already skip a single null value; this joint check also drops a
            // lone coordinate. For example, lat = 1.5 with lng = null sends neither of them.
            if (lat != null && lng != null) {
                parameter("lat", lat)
                parameter("lng", lng)
            }
        }.let {
            return it.body()
        }
    }

    suspend fun getMyManagerData(): HttpResponse {
        httpClient.get {
            url { path("manager") }
        }.let {
            return it.body()
        }
    }

    suspend fun getOnt(): HttpResponse {
        httpClient.get {
            url { path("ont_ip") }
        }.let {
            return it.body()
        }
    }

    /**
     * page and perPage are sent as decimal text with no range check; for example, page = 2 and
     * perPage = 10 give rewards?page=2&per_page=10. jobsList, notifications, statistics and
     * troubleshootResult build their paging the same way.
     */
    suspend fun getRewards(page: Int, perPage: Int): HttpResponse {
        httpClient.get {
            url { path("rewards") }
            parameter("page", page)
            parameter("per_page", perPage)
        }.let {
            return it.body()
        }
    }

    suspend fun home(): HttpResponse {
        httpClient.get {
            url { path("home") }
        }.let {
            return it.body()
        }
    }

    suspend fun jobsList(page: Int, perPage: Int): HttpResponse {
        httpClient.get {
            url { path("odoo/job") }
            parameter("page", page)
            parameter("per_page", perPage)
        }.let {
            return it.body()
        }
    }

    /**
     * A POST with no body, so only the path identifies the action.
     */
    suspend fun lendMe(): HttpResponse {
        httpClient.post {
            url { path("lend/extend") }
        }.let {
            return it.body()
        }
    }

    /**
     * A GET to lend/eligible that takes no arguments and sends no parameters.
     */
    suspend fun lendMeValidation(): HttpResponse {
        httpClient.get {
            url { path("lend/eligible") }
        }.let {
            return it.body()
        }
    }

    suspend fun notifications(page: Int, perPage: Int): HttpResponse {
        httpClient.get {
            url { path("notifications") }
            parameter("page", page)
            parameter("per_page", perPage)
        }.let {
            return it.body()
        }
    }

    /**
     * Posts otp as the only field of a URL-encoded form.
     */
    suspend fun otpCheck(otp: String): HttpResponse {
        httpClient.post {
            setBody(FormDataContent(Parameters.build {
                append("otp", otp)
            }))
            url { path("otp/check") }
        }.let {
            return it.body()
        }
    }

    suspend fun packages(): HttpResponse {
        httpClient.get {
            url { path("packages") }
        }.let {
            return it.body()
        }
    }

    suspend fun requestCode(): HttpResponse {
        httpClient.get {
            url { path("request/code") }
        }.let {
            return it.body()
        }
    }

    suspend fun statistics(page: Int, perPage: Int): HttpResponse {
        httpClient.get {
            url { path("statistics") }
            parameter("page", page)
            parameter("per_page", perPage)
        }.let {
            return it.body()
        }
    }

    /**
     * Posts fullname, phone and location as form fields; like editProfile, it sends empty strings
     * instead of leaving them out.
     */
    suspend fun submitExtraData(fullname: String, phone: String, location: String): HttpResponse {
        httpClient.post {
            setBody(FormDataContent(Parameters.build {
                append("fullname", fullname)
                append("phone", phone)
                append("location", location)
            }))
            url { path("extra_data") }
        }.let {
            return it.body()
        }
    }

    /**
     * Uses the same troubleshooting path as the POST below, but as a paged GET.
     */
    suspend fun troubleshootResult(page: Int, perPage: Int): HttpResponse {
        httpClient.get {
            url { path("troubleshooting") }
            parameter("page", page)
            parameter("per_page", perPage)
        }.let {
            return it.body()
        }
    }

    /**
     * The caller decides the field names. An entry with an empty string is still sent as an empty
     * field, and an empty map still posts an empty form.
     */
    suspend fun troubleshooting(map: Map<String, String?>): HttpResponse {
        httpClient.post {
            setBody(FormDataContent(Parameters.build {
                // entries without a value are left out of the form
                map.forEach { (key, value) -> if (value != null) append(key, value) }
            }))
            url { path("troubleshooting") }
        }.let {
            return it.body()
        }
    }

    /**
     * Uses a subpath of troubleshooting and takes no arguments.
     */
    suspend fun troubleshootingSchedule(): HttpResponse {
        httpClient.get {
            url { path("troubleshooting/schedule") }
        }.let {
            return it.body()
        }
    }

    /**
     * A GET with no parameters, like home, faq and the other argument-free calls here.
     */
    suspend fun unseenNotificationsCount(): HttpResponse {
        httpClient.get {
            url { path("notifications/unseen/count") }
        }.let {
            return it.body()
        }
    }

    suspend fun validatedData(): HttpResponse {
        httpClient.get {
            url { path("validated_data") }
        }.let {
            return it.body()
        }
    }

    /**
     * Like every other method here, it returns the awaited response without checking its status.
     */
    suspend fun widgetData(): HttpResponse {
        httpClient.get {
            url { path("widgets") }
        }.let {
            return it.body()
        }
    }
}
