package app.packages

import p2.ResponseHandler

suspend fun SyncPacksCallback.getMyManagerData() {
    // Each emitted response goes to ResponseHandler, which writes it into managerData.
    service.managerData().collect {
        ResponseHandler.handler(it, managerData)
    }
}
