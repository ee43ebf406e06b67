/*
 * Wraps the lendMe call as a flow step: Loading is emitted first, then one terminal state chosen
 * from the outcome. A thrown call maps to CONNECTION_FAILURE and a 2xx status to Success with the
 * decoded Message. Exactly 500 maps to SERVER_ERROR. Any other status becomes a Failure carrying
 * that status and the mapper's reading of the body.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText

class LendMeSafeCall(
    private val mapper: ErrorMapper,
    private val service: ApiServiceHolder
) {
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<net.obdavik.models.ResponseWrapper<net.obdavik.models.Message>>
    ) {
        collector.emit(net.obdavik.models.ResponseWrapper.Loading)
        val response = runCatching {
            service.network.lendMe()
        }
        // Returning here keeps getOrThrow below from rethrowing the caught exception.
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
            val data = result.body<net.obdavik.models.Message>()
            collector.emit(net.obdavik.models.ResponseWrapper.Success(data))
        } else {
            // Only 500 itself is special: 502 or 503 take the mapper branch and keep their own
            // code.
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
