/*
 * Wraps one aggregated-statistics request for the given query in a cold Flow that emits Loading
 * and then a single Success or Failure. Each new collection runs the block again, so the request
 * is sent again. Failures come from three sources: a thrown request, a status of exactly 500, or
 * any other non-2xx status, whose body text goes through the error mapper.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.AggregatedTrafficResponse
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

class AggregatedStatsCall(
    private val defaultErrorParser: ErrorMapper,
    private val serviceHolder: ApiHolder,
    private val query: String
) {
    operator fun invoke(): Flow<ResponseWrapper<AggregatedTrafficResponse>> {
        return flow {
            emit(ResponseWrapper.Loading)

            // The cast to MainNetwork is inside runCatching, so if the holder's api is another
            // type, that also ends up as CONNECTION_FAILURE.
            val res = runCatching {
                (serviceHolder.api as app.network.MainNetwork).aggregatedStats(query)
            }

            if (res.isSuccess) {
                val response = res.getOrThrow()
                when (response.status.value) {
                    in 200..299 -> {
                        emit(
                            ResponseWrapper.Success(
                                response.body<AggregatedTrafficResponse>()
                            )
                        )
                    }
                    // Only 500 maps to the fixed SERVER_ERROR. A 502 or 503 falls to the else
                    // branch and keeps its own code.
                    500 -> {
                        emit(
                            ResponseWrapper.Failure(
                                code = NetworkExceptions.SERVER_ERROR.msgCode,
                                msg = NetworkExceptions.SERVER_ERROR.localizedMessage
                            )
                        )
                    }
                    else -> {
                        // For a 404, the Failure carries code 404 and whatever message the mapper
                        // draws from the raw body text.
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
