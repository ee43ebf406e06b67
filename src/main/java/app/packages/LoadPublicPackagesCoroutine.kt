/*
 * Collects each public packages response and publishes it, wrapped in ApiEvent, into packages.
 */
package app.packages

import app.repo.safecall.publicPackages
import net.obdavik.core.model.models.events.ApiEvent

suspend fun PackagesViewModel.loadPublicPackages() {
    publicPackages(service, publicService).collect {
        packages.value = ApiEvent(it)
    }
}
