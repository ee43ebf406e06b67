/*
 * Submits the edited name, phone and address through the main network and reports to the
 * collector: Loading first, then a Failure or a Success. Failures carry either a fixed code from
 * NetworkExceptions or the response's own status.
 */
package app.repo.safecall

import app.prefs.AuthPreferences
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.Message
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

class EditProfileCall(
    private val errorMapper: ErrorMapper,
    private val service: UserRepo,
    private val firstName: String,
    private val lastName: String,
    private val phone: String,
    private val address: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseWrapper<Message>>) {
        collector.emit(ResponseWrapper.Loading)
        val response =
            try {
                service.mainNetwork.editProfile(
                    firstname = firstName,
                    lastname = lastName,
                    phone = phone,
                    address = address,
                )
            } catch (_: Throwable) {
                // Any Throwable from the request becomes a connection failure, and the return
                // skips all status handling.
                val e = NetworkExceptions.CONNECTION_FAILURE
                collector.emit(ResponseWrapper.Failure(code = e.msgCode, msg = e.localizedMessage))
                return
            }

        val code = response.status.value
        // Only 200 through 299 count as success. For example, 404 reaches the body-parsing branch
        // and 500 gets the fixed server error.
        if (code !in 200..299) {
            if (code == 500) {
                val e = NetworkExceptions.SERVER_ERROR
                collector.emit(ResponseWrapper.Failure(code = e.msgCode, msg = e.localizedMessage))
                return
            }

            // The error body is read as text and handed to the mapper, so the failure code stays
            // the real HTTP status.
            val body = response.bodyAsText()
            val msg = errorMapper.parseErrorMessage(body)
            collector.emit(ResponseWrapper.Failure(code = code, msg = msg))
            return
        }

        val data =
            response.body<Message>()
        // The stored entry named by userKeyName is removed only after the body has been read as a
        // Message, and before Success is emitted.
        AuthPreferences().remove(AuthPreferences().userKeyName)
        collector.emit(ResponseWrapper.Success(data))
    }
}
