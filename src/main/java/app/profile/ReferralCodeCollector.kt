/*
 * Saves the referral code from a successful response on the view model, then passes every response
 * to handle with referralCodeResult.
 */
package app.profile

import response.ResponseHandler.handle
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.ReferralCode
import net.obdavik.models.ResponseWrapper

internal class ReferralCodeCollector(private val viewModel: ProfileViewModel) : FlowCollector<ResponseWrapper<*>> {
    override suspend fun emit(value: ResponseWrapper<*>) {
        if (value is ResponseWrapper.Success)
            // A null payload or a null code is stored as an empty string.
            viewModel.referralCode = (value.value as ReferralCode?)?.code ?: ""

        handle(value, viewModel.referralCodeResult)
    }
}
