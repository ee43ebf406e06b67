/*
 * Runs LogUserOutSafeCall against authRepo inside a flow and collects its responses with
 * LogoutCollector.
 */
package app.profile

import app.repo.safecall.LogUserOutSafeCall
import kotlinx.coroutines.flow.flow

internal suspend fun ProfileViewModel.logout() {
    flow {
        LogUserOutSafeCall(
            authRepo,
            authRepo
        )(this)
    }.collect(LogoutCollector(this))
}
