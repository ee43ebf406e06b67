package app.packages

import app.repo.safecall.getPackagesSafe
import kotlinx.coroutines.flow.flow
import net.obdavik.core.model.models.events.ApiEvent

suspend fun PackagesViewModel.loadPackages() {
    // Each emitted response is wrapped in an ApiEvent and written into packages.
    flow { getPackagesSafe(service, service) }.collect {
        packages.value = ApiEvent(it)
    }
}
