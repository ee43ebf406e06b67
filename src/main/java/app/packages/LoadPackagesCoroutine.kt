package app.packages

import p2.ResponseHandler

suspend fun SyncPacksCallback.loadPackages() {
    // Each emitted response goes to ResponseHandler, which writes it into packages.
    service.packages().collect {
        ResponseHandler.handler(it, packages)
    }
}
