/*
 * Runs TroubleshootResultSafeCall against troubleshootingDataSource inside a flow and collects its
 * responses with TroubleshootCollector, which publishes them to troubleshootResult.
 */
package app.profile

import app.repo.safecall.TroubleshootResultSafeCall
import kotlinx.coroutines.flow.flow

internal suspend fun ProfileViewModel.getTroubleshootResult() {
    flow {
        TroubleshootResultSafeCall(
            troubleshootingDataSource,
            troubleshootingDataSource,
            1, 1)(this)
    }.collect(
        TroubleshootCollector(this))
}
