package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obdavik.models.Message
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

/**
 * Each collection sends one activation request for the given voucher pin and account password, then
 * emits Loading and a single result.
 */
internal fun activate(errorMapper: ErrorMapper, activateRepo: UserRepo, pin: String, password: String): Flow<ResponseWrapper<Message>> {
    return flow {
        emit(ResponseWrapper.Loading)
        val response = try {
            activateRepo.mainNetwork.activate(pin, password)
        } catch (throwable: Throwable) {
            // Any throwable from the request becomes CONNECTION_FAILURE, carrying that enum's code
            // rather than an HTTP status.
            emit(ResponseWrapper.Failure(NetworkExceptions.CONNECTION_FAILURE.msgCode, NetworkExceptions.CONNECTION_FAILURE.localizedMessage))
            // Returning here stops the flow, so a failed request never reaches the status checks.
            return@flow
        }

        // Every 2xx status counts as success, for example 201. A status such as 404 goes to the
        // mapper.
        val status = response.status.value
        when {
            status in 200..299 -> {
                // The body is decoded as a Message only for 2xx statuses.
                val body = response.body<Message>()

                emit(ResponseWrapper.Success(body))
            }
            // For 500 the body is never read; other 5xx statuses fall through to the mapper
            // branch.
            status == 500 -> {
                emit(ResponseWrapper.Failure(NetworkExceptions.SERVER_ERROR.msgCode, NetworkExceptions.SERVER_ERROR.localizedMessage))
            }
            else -> {
                // Other error statuses carry a body that is mapped to a readable message
                val responseError = response.bodyAsText()

                // Failures other than 500 keep the server's status code and pass the response text
                // through the error mapper.
                emit(ResponseWrapper.Failure(status, errorMapper.parseErrorMessage(responseError)))
            }
        }
    }
}
