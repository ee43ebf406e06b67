/*
 * Observer for referral code events: on success it reveals the referral card and writes the code
 * into it; loading and failure events change nothing.
 */
package app.profile

import androidx.lifecycle.Observer
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.ReferralCode
import net.obdavik.user.ui.profile.ProfileFragment
import uiutil.show

/** Shows the referral card with the code once it arrives. */
class ReferralEventHandler(private val fragment: ProfileFragment) : Observer<ApiEvent<ReferralCode>> {
    override fun onChanged(value: ApiEvent<ReferralCode>) {
        value.getSuccessIfPresent {
            fragment.binding.lytReferral.show()
            // A null code shows as empty text rather than "null".
            fragment.binding.tvReferralCode.text = it.code.orEmpty()
        }
    }
}
