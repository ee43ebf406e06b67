package app.packages

import p2.ResponseHandler

suspend fun SyncPacksCallback.loadPublicPackages() {
    // Writes into the same packages holder as loadPackages, so whichever runs last sets it.
    service.publicPackages().collect {
        ResponseHandler.handler(it, packages)
    }
}
