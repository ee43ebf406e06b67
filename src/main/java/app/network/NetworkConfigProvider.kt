package app.network

import application.AppContextHolder
import java.util.Properties

/** The servers and the sign-in client, read from the settings file shipped in assets/settings.properties. */
class NetworkConfigProvider {
    fun load(): Client = Client(this["client_id"], this["client_secret"])

    /**
     * port must be a decimal integer, or toInt throws NumberFormatException.
     */
    fun current(): Environment = Environment(this["api_host"], this["auth_host"], this["realm"], this["scheme"], this["port"].toInt())

    /** scheme://host:port of the server whose host has this settings key (api_host, auth_host, public_host ...). */
    fun url(hostKey: String): String = "${this["scheme"]}://${this[hostKey]}:${this["port"]}"

    /**
     * A missing key makes getProperty return null, and the non-null String return then throws.
     */
    operator fun get(key: String): String = settings.getProperty(key)

    class Client(val clientId: String, val clientSecret: String)

    class Environment(val apiHost: String, val authHost: String, val realm: String, val scheme: String, val port: Int)

    companion object {
        // Loaded once per process on first access; AppContextHolder.appContext must be set by
        // then.
        private val settings: Properties by lazy {
            Properties().apply { AppContextHolder.appContext.assets.open("settings.properties").use { load(it) } }
        }
    }
}
