package ui.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent

/** Looks up the type of the network the device is on, for the login screen to preselect. */
fun LoginViewModel.observeSession() {
    viewModelScope.launch {
        // Each result replaces the previous event; the collection ends with the model's scope.
        authRepo.getNetworkType().collect { networkTypeResult.value = ApiEvent(it) }
    }
}

/** Signs in; each step (loading, then the token or the server's refusal) goes to authResult. */
fun LoginViewModel.login(username: String, password: String) {
    viewModelScope.launch {
        // Every call starts a new collection, and the results of all of them go to authResult.
        authRepo.login(username, password).collect { authResult.value = ApiEvent(it) }
    }
}
