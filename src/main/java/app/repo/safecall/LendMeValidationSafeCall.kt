/*
 * Checks lendMe eligibility as a flow step, following the same Loading-then-one-result sequence as
 * the lendMe call but decoding a LendMeEligibility on success. Failures arrive as
 * ResponseWrapper.Failure with one of two payloads. A thrown call or status 500 gives a
 * NetworkExceptions code. Any other non-2xx status gives the raw HTTP status plus the mapper's
 * message.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText

class LendMeValidationSafeCall(
    private val mapper: ErrorMapper,
    private val service: ApiServiceHolder
) {
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<net.obdavik.models.ResponseWrapper<net.obdavik.models.LendMeEligibility>>
    ) {
        collector.emit(net.obdavik.models.ResponseWrapper.Loading)
        // runCatching covers only the request itself, so errors from decoding the body later are
        // not turned into a Failure.
        val response = runCatching {
            service.network.lendMeValidation()
        }
        if (response.isFailure) {
            val ex = net.obdavik.models.NetworkExceptions.CONNECTION_FAILURE
            collector.emit(
                net.obdavik.models.ResponseWrapper.Failure(
                    code = ex.msgCode,
                    msg = ex.localizedMessage
                )
            )
            return
        }
        val result = response.getOrThrow()
        val code = result.status.value
        if (code in 200..299) {
            val data = result.body<net.obdavik.models.LendMeEligibility>()
            collector.emit(net.obdavik.models.ResponseWrapper.Success(data))
        } else {
            if (code == 500) {
                val ex = net.obdavik.models.NetworkExceptions.SERVER_ERROR
                collector.emit(
                    net.obdavik.models.ResponseWrapper.Failure(
                        code = ex.msgCode,
                        msg = ex.localizedMessage
                    )
                )
            } else {
                // Other error codes: the mapper turns the response body into a message
                val text = result.bodyAsText()
                // For example, a 403 emits Failure with code 403 and whatever text
                // parseErrorMessage extracts from the body.
                collector.emit(
                    net.obdavik.models.ResponseWrapper.Failure(
                        code = code,
                        msg = mapper.parseErrorMessage(text)
                    )
                )
            }
        }
    }
}
