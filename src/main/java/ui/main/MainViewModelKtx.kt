package ui.main

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.repo.safecall.ApiHolder
import app.repo.safecall.unseenCountSafeCall
import application.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.NotificationsCount
import net.obdavik.models.ResponseWrapper

/** Watches the device's networks: each newly available one posts a success to state. */
fun MainViewModel.checkNetworkChange() {
    AppContextHolder.appContext.getSystemService(ConnectivityManager::class.java)
        .registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                state.postValue(ApiEvent(ResponseWrapper.Success(true)))
            }
        })
}

/** The number of notifications the user has not seen (GET notifications/unseen/count). */
fun MainViewModel.loadUnreadCount(): LiveData<ApiEvent<Int>> = liveData {
    unseenCountSafeCall(FlowCollector { result ->
        if (result is ResponseWrapper.Success<*>) {
            emit(ApiEvent(ResponseWrapper.Success((result.value as NotificationsCount).total ?: 0)))
        }
    }, eventStore, eventStore)
}
