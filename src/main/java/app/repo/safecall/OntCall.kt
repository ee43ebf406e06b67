/*
 * Calls getOnt on the holder's network and reports the outcome as a cold Flow: Loading first, then
 * one Success with the decoded OntIp or one Failure. A 2xx status is decoded and 500 maps to
 * SERVER_ERROR. Any other code goes through the error mapper, and any throw from getOnt becomes
 * CONNECTION_FAILURE.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.OntIp
import net.obdavik.models.ResponseWrapper

class OntCall(
    private val defaultErrorParser: ErrorMapper,
    private val networkHolder: MainNetworkHolder
) {
    operator fun invoke(): Flow<ResponseWrapper<OntIp>> {
        return flow {
            emit(ResponseWrapper.Loading)

            // The holder exposes network directly, so there is no cast here. Any exception from
            // getOnt is captured in the Result rather than thrown.
            val ont = runCatching {
                networkHolder.network.getOnt()
            }

            if (ont.isSuccess) {
                val response = ont.getOrThrow()
                when (response.status.value) {
                    in 200..299 -> {
                        // body<OntIp>() runs outside runCatching, so a decoding error reaches the
                        // collector instead of becoming a Failure.
                        emit(
                            ResponseWrapper.Success(
                                response.body<OntIp>()
                            )
                        )
                    }
                    500 -> {
                        emit(
                            ResponseWrapper.Failure(
                                code = NetworkExceptions.SERVER_ERROR.msgCode,
                                msg = NetworkExceptions.SERVER_ERROR.localizedMessage
                            )
                        )
                    }
                    else -> {
                        // A 3xx status also lands here as a Failure, since only 200..299 counts as
                        // success.
                        emit(
                            ResponseWrapper.Failure(
                                code = response.status.value,
                                msg = defaultErrorParser.parseErrorMessage(response.bodyAsText())
                            )
                        )
                    }
                }
            } else {
                emit(
                    ResponseWrapper.Failure(
                        code = NetworkExceptions.CONNECTION_FAILURE.msgCode,
                        msg = NetworkExceptions.CONNECTION_FAILURE.localizedMessage
                    )
                )
            }
        }
    }
}
