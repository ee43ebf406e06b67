/*
 * Requests a referral code from the main network and reports to the collector: Loading, then a
 * Failure or a Success carrying the ReferralCode. Request exceptions, status 500 and other non-2xx
 * codes each map to their own failure.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ReferralCode
import net.obdavik.models.ResponseWrapper

class ReferralCodeCall(
    private val errorMapper: ErrorMapper,
    private val service: UserRepo,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseWrapper<ReferralCode>>) {
        collector.emit(ResponseWrapper.Loading)
        val response =
            try {
                // The request takes no arguments. Any Throwable it raises is caught below.
                service.mainNetwork.requestCode()
            } catch (_: Throwable) {
                val e = NetworkExceptions.CONNECTION_FAILURE
                collector.emit(ResponseWrapper.Failure(code = e.msgCode, msg = e.localizedMessage))
                return
            }

        val code = response.status.value
        if (code !in 200..299) {
            // Status 500 maps to SERVER_ERROR's code and message, not to 500 itself.
            if (code == 500) {
                val e = NetworkExceptions.SERVER_ERROR
                collector.emit(ResponseWrapper.Failure(code = e.msgCode, msg = e.localizedMessage))
                return
            }

            val body = response.bodyAsText()
            // For a non-500 error such as 403, the message comes from parsing the raw body text.
            val msg = errorMapper.parseErrorMessage(body)
            collector.emit(ResponseWrapper.Failure(code = code, msg = msg))
            return
        }

        val data =
            response.body<ReferralCode>()
        collector.emit(ResponseWrapper.Success(data))
    }
}
