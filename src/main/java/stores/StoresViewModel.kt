/*
 * Feeds one LiveData of store-list events from two kinds of load: one at construction with no
 * position, and one per updateLocation call with coordinates. Each load asks StoresLocationsCall
 * for page 1 of 20 stores and publishes every response it emits as an ApiEvent. Successes also
 * replace the stores list.
 */
package stores

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.safecall.NetworkClientHolder
import app.repo.safecall.StoresLocationsCall
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.Store

/**
 * Loads the stores once without a position, then again nearest first for every location update.
 */
class StoresViewModel : ViewModel() {
    private val holder = NetworkClientHolder(2)

    val events = MutableLiveData<ApiEvent<BasePagingResponse<Store>>>()

    var stores: List<Store> = emptyList()

    init {
        loadStores(null, null)
    }

    fun updateLocation(latitude: Double, longitude: Double) = loadStores(latitude, longitude)

    private fun loadStores(latitude: Double?, longitude: Double?) {
        viewModelScope.launch {
            StoresLocationsCall(holder, holder, 1, 20, latitude, longitude)().collect {
                // Only successes overwrite stores, so a loading or failed response keeps the
                // previous list.
                if (it is ResponseWrapper.Success) stores = it.value.data.orEmpty()
                // viewModelScope runs on the main dispatcher, so value can be set directly here.
                events.value = ApiEvent(it)
            }
        }
    }
}
