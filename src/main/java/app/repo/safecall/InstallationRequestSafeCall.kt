/*
 * Runs one installation request as a flow step: it emits Loading, calls installationRequest on the
 * holder's client with the fields captured at construction, and then emits one Success or Failure
 * chosen from the outcome. The collector passed to invoke receives every state in order. A thrown
 * call becomes a connection failure and status 500 becomes a server error. Any other non-2xx
 * status keeps its own code, with a message the mapper reads from the body.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText

class InstallationRequestSafeCall(
    private val mapper: ErrorMapper,
    private val service: NetworkClientHolder,
    private val name: String,
    private val phone: String,
    private val location: String,
    private val lat: String?,
    private val lng: String?,
    private val referralCode: String?,
    private val hasRouter: Boolean
) {
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<net.obdavik.models.ResponseWrapper<net.obdavik.models.Message>>
    ) {
        collector.emit(net.obdavik.models.ResponseWrapper.Loading)
        val response = runCatching {
            // The cast sits inside runCatching, so a client that is not a PublicNetwork surfaces
            // as CONNECTION_FAILURE rather than as a thrown exception.
            val publicNetwork = service.networkClient as app.network.PublicNetwork
            // The six strings and hasRouter are passed positionally in constructor order, so
            // swapping two fields changes the request silently.
            publicNetwork.installationRequest(name, phone, location, lat, lng, referralCode, hasRouter)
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
        // Only 2xx counts as success, so 201 decodes the body as Message. Reading the body here
        // and below runs outside runCatching, so its exceptions reach the flow's caller.
        if (code in 200..299) {
            val data = result.body<net.obdavik.models.Message>()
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
