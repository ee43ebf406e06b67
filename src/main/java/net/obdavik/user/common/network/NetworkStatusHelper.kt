/*
 * Holds the connectivity state as a StateFlow that starts DISCONNECTED until networkCallback
 * reports otherwise.
 */
package net.obdavik.user.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

enum class NetworkStatus { CONNECTED, DISCONNECTED }

/** Follows the device's connectivity: its callback, once registered, moves statusFlow. */
class NetworkStatusHelper(context: Context) {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    /**
     * Each onAvailable sets CONNECTED and each onLost sets DISCONNECTED. The latest callback
     * decides the value, and the StateFlow does not re-emit an unchanged value.
     */
    private val status = MutableStateFlow(NetworkStatus.DISCONNECTED)
    val statusFlow: StateFlow<NetworkStatus> = status

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            status.value = NetworkStatus.CONNECTED
        }

        override fun onLost(network: Network) {
            status.value = NetworkStatus.DISCONNECTED
        }
    }
}
