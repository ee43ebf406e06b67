package app.packages

import androidx.lifecycle.viewModelScope
import app.repo.safecall.getMyManagerDataSafe
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent

suspend fun PackageInfoViewModel.getMyManagerData() {
    // Each emitted response is wrapped in an ApiEvent and written into managerData.
    flow { getMyManagerDataSafe(service, service) }.collect {
        managerData.value = ApiEvent(it)
    }
}

/** Starts getMyManagerData in the view model's scope (the Java screens call this). */
fun PackageInfoViewModel.launchMyManagerData() = viewModelScope.launch { getMyManagerData() }
