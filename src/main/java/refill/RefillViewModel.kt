package refill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.safecall.ApiServiceHolder
import app.repo.safecall.UserRepo
import app.repo.safecall.activate
import forms.state.ErrorState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.Message
import response.ResponseHandler

/**
 * View model of the refill sheet: the voucher pin is activated with the account's password.
 */
class RefillViewModel : ViewModel() {
    @JvmField val sessionManager = ApiServiceHolder()
    @JvmField val repository = UserRepo()

    /** The device account's password, set by the sheet when it finds one. */
    @JvmField var password: String = ""

    /** Error of the pin field. */
    @JvmField val status = MutableLiveData<ErrorState>()
    /** Result of the activation. */
    @JvmField val message = MutableLiveData<ApiEvent<Message>>()

    fun refill(pin: String): Job = viewModelScope.launch {
        // Every response, loading included, reaches message in order.
        activate(repository, repository, pin, password).collect { ResponseHandler.handle(it, message) }
    }
}
