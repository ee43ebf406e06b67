package ui.main

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repo.safecall.unseenCountSafeCall
import application.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.NotificationsCount
import net.obdavik.models.ResponseWrapper

/** Watches the device's networks: each newly available one posts a success to state. */
fun MainViewModel.checkNetworkChange() {
    // The application context is used, so the callback does not hold an activity.
    AppContextHolder.appContext.getSystemService(ConnectivityManager::class.java)
        .registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // postValue because the callback runs off the main thread. Only availability is
                // reported, never loss; on registering, the current default network also counts as
                // available.
                state.postValue(ApiEvent(ResponseWrapper.Success(true)))
            }
        })
}

/** How many notifications the user has not seen (GET notifications/unseen/count). */
@Suppress("UNCHECKED_CAST")
fun MainViewModel.loadUnreadCount(): LiveData<ApiEvent<NotificationsCount>> = liveData {
    // liveData runs this block while observed. The cast takes the call's result as
    // NotificationsCount without a check; unseenCountApi fills both of the call's service
    // parameters.
    unseenCountSafeCall(FlowCollector { emit(ApiEvent(it as ResponseWrapper<NotificationsCount>)) }, unseenCountApi, unseenCountApi)
}

/** Looks up the type of the network the device is on (wireless, ftth or public). */
fun MainViewModel.loadNetworkType() {
    viewModelScope.launch { authRepository.getNetworkType().collect { networkType.value = ApiEvent(it) } }
}
