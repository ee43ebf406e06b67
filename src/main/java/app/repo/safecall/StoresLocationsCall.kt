/*
 * Requests store locations with the given page, page size and coordinates, and reports them as a
 * cold Flow. The flow emits Loading and then either one Success holding a BasePagingResponse of
 * Store or one Failure. The four constructor values are passed to getLocations unchanged, nulls
 * included, so MainNetwork decides what a null page or coordinate means. Each new collection
 * repeats the request with the same parameters.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.Store

class StoresLocationsCall(
    private val defaultErrorParser: ErrorMapper,
    private val serviceHolder: NetworkClientHolder,
    private val page: Int?,
    private val pageSize: Int?,
    private val latitude: Double?,
    private val longitude: Double?
) {
    operator fun invoke(): Flow<ResponseWrapper<BasePagingResponse<Store>>> {
        return flow {
            emit(ResponseWrapper.Loading)

            // Because the cast of networkClient to MainNetwork is inside runCatching, a
            // ClassCastException is reported as CONNECTION_FAILURE, the same as a network error.
            val res = runCatching {
                (serviceHolder.networkClient as app.network.MainNetwork).getLocations(page, pageSize, latitude, longitude)
            }

            if (res.isSuccess) {
                val response = res.getOrThrow()
                when (response.status.value) {
                    in 200..299 -> {
                        emit(
                            ResponseWrapper.Success(
                                response.body<BasePagingResponse<Store>>()
                            )
                        )
                    }
                    // Only 500 gets the fixed SERVER_ERROR code and message. A 501 keeps code 501
                    // and goes through the mapper.
                    500 -> {
                        emit(
                            ResponseWrapper.Failure(
                                code = NetworkExceptions.SERVER_ERROR.msgCode,
                                msg = NetworkExceptions.SERVER_ERROR.localizedMessage
                            )
                        )
                    }
                    else -> {
                        emit(
                            ResponseWrapper.Failure(
                                code = response.status.value,
                                msg = defaultErrorParser.parseErrorMessage(response.bodyAsText())
                            )
                        )
                    }
                }
            } else {
                // The real cause held in res is dropped, and only the fixed CONNECTION_FAILURE
                // code and message reach the collector.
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
