/*
 * Runs one paged troubleshoot-result request and reports it to a supplied FlowCollector as
 * Loading, followed by exactly one Success or Failure. A 2xx status decodes the paging body. A 500
 * gives the generic server error. Any other code keeps its status, with a message parsed from the
 * body by the error mapper.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.TroubleshootResult

internal class TroubleshootResultSafeCall(
    private val errorMapper: ErrorMapper,
    private val service: MainNetworkHolder,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseWrapper<BasePagingResponse<TroubleshootResult>>>,
    ) {
        collector.emit(ResponseWrapper.Loading)

        // Only the request is guarded here; body decoding in the success branch runs outside it,
        // so a decode error propagates to whoever drives the collector.
        val apiResult = runCatching {
            service.network.troubleshootResult(page, pageSize)
        }

        apiResult.fold(
            onFailure = {
                val error = NetworkExceptions.CONNECTION_FAILURE
                collector.emit(
                    ResponseWrapper.Failure(
                        error.msgCode,
                        error.localizedMessage
                    )
                )
            },
            onSuccess = { response ->
                val statusCode = response.status.value
                when {
                    statusCode in 200..299 -> {
                        val converted = response.body<BasePagingResponse<TroubleshootResult>>()
                        collector.emit(ResponseWrapper.Success(converted))
                    }

                    // The failure code here is SERVER_ERROR's msgCode, not 500.
                    statusCode == 500 -> {
                        val error = NetworkExceptions.SERVER_ERROR
                        collector.emit(
                            ResponseWrapper.Failure(
                                error.msgCode,
                                error.localizedMessage
                            )
                        )
                    }

                    else -> {
                        // For example, a 404 emits Failure(404, message parsed from the error
                        // body).
                        val message = errorMapper.parseErrorMessage(response.bodyAsText())
                        collector.emit(ResponseWrapper.Failure(statusCode, message))
                    }
                }
            }
        )
    }
}
