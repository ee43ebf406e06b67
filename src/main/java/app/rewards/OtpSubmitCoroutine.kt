/*
 * Runs the OTP check for the rewards view model and posts each response it emits to otpEvent as an
 * ApiEvent. submitOtp runs it in viewModelScope.
 */
package app.rewards

import androidx.lifecycle.viewModelScope
import app.repo.safecall.otpCheck
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent

suspend fun RewardsViewModel.submitOtpCoroutine(otp: String) {
    flow { otpCheck(userRepository, userRepository, otp) }.collect { response ->
        otpEvent.value = ApiEvent(response)
    }
}

/** Starts [submitOtpCoroutine] in the view model's scope. */
fun RewardsViewModel.submitOtp(otp: String) = viewModelScope.launch { submitOtpCoroutine(otp) }
