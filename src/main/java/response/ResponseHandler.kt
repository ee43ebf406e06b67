package response

import androidx.lifecycle.MutableLiveData
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.ResponseWrapper

/**
 * Puts each response of a call into the screen's LiveData as a one-shot ApiEvent.
 */
object ResponseHandler {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun handle(response: ResponseWrapper<*>, target: MutableLiveData<out ApiEvent<*>>) {
        (target as MutableLiveData<ApiEvent<*>>).value = ApiEvent<Any?>(response)
    }
}
