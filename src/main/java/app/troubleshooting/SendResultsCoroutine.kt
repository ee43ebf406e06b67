/*
 * Sends the collected troubleshooting results through the view model's troubleshootingApi and
 * posts each response to messageEvent. The map given to the constructor is passed to the call only
 * when invoke runs.
 */
package app.troubleshooting

import androidx.lifecycle.viewModelScope
import app.repo.safecall.SendTroubleshootingSafeCall
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent

class SendResultsCoroutine(private val viewModel: TroubleShootingViewModel,private val results: MutableMap<String, String>) {
    /**
     * Each launch starts a new send, so calling it twice submits the same map twice.
     */
    fun launch() = viewModel.viewModelScope.launch { invoke() }

    suspend operator fun invoke() {
        val troubleshootingApi = viewModel.troubleshootingApi
        return SendTroubleshootingSafeCall(troubleshootingApi, troubleshootingApi, results)().collect { response ->
            viewModel.messageEvent.postValue(ApiEvent(response))
        }
    }
}
