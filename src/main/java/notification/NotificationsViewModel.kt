package notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repo.safecall.ApiHolder

/** The notifications tab: the API for the paged list and whether the system has the app's notifications off. */
class NotificationsViewModel : ViewModel() {
    val repository = ApiHolder(0)
    /**
     * Holds null until set, which the prompt treats as enabled.
     */
    val notificationsDisabled = MutableLiveData<Boolean>()
}
