package app.rewards

import p2.handle

suspend fun RewardsViewModel.submitOtpCoroutine(otp: String) {
    // Each emitted response, Loading included, goes through the same handler in arrival order.
    rewardsRepo.otpCheckSafeCall(rewardsRepo, otp).collect { response ->
        handle(response, responseHandler)
    }
}
