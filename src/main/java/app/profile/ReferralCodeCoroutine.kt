/*
 * Fetches the referral code through ReferralCodeCall in a flow and collects it with
 * ReferralCodeCollector.
 */
package app.profile

import app.repo.safecall.ReferralCodeCall
import kotlinx.coroutines.flow.flow

internal suspend fun ProfileViewModel.requestCode() {
    flow { ReferralCodeCall(repository, repository)(this) }.collect(
        ReferralCodeCollector(this))
}
