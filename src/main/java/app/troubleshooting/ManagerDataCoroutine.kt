/*
 * Fetches manager data through the view model's managerRepo and posts every collected response to
 * managerEvent. launch runs invoke in viewModelScope, so the work is tied to the view model's
 * lifetime.
 */
package app.troubleshooting

import androidx.lifecycle.viewModelScope
import app.repo.safecall.getMyManagerDataSafe
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent

class ManagerDataCoroutine(private val viewModel: TroubleShootingViewModel) {
    /**
     * Returns the Job so callers can cancel or join this one fetch.
     */
    fun launch() = viewModel.viewModelScope.launch { invoke() }

    suspend operator fun invoke() {
        val managerRepo = viewModel.managerRepo
        // Suspends until the flow completes; each emitted response goes to managerEvent.
        return flow { getMyManagerDataSafe(managerRepo, managerRepo) }.collect { response ->
            viewModel.managerEvent.postValue(ApiEvent(response))
        }
    }
}
