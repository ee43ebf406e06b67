/*
 * Fetches ISP information from the public network and emits Loading, then a Failure or a Success
 * to the collector. It uses the same status handling as the other calls here. Unlike the profile
 * edit, it changes no stored preferences.
 */
package app.repo.safecall

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.ISPInfo
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper

class IspInfoCall(
    private val errorMapper: ErrorMapper,
    private val authRepo: AuthRepo,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseWrapper<ISPInfo>>) {
        collector.emit(ResponseWrapper.Loading)
        val response =
            try {
                // The public network is reached through authRepo rather than UserRepo's main
                // network.
                authRepo.publicNetwork.getISPInfo()
            } catch (_: Throwable) {
                val e = NetworkExceptions.CONNECTION_FAILURE
                collector.emit(ResponseWrapper.Failure(code = e.msgCode, msg = e.localizedMessage))
                return
            }

        val code = response.status.value
        if (code !in 200..299) {
            // A 500 is reported without reading the body, so the mapper only sees error bodies
            // from other non-2xx codes.
            if (code == 500) {
                val e = NetworkExceptions.SERVER_ERROR
                collector.emit(ResponseWrapper.Failure(code = e.msgCode, msg = e.localizedMessage))
                return
            }

            val body = response.bodyAsText()
            val msg = errorMapper.parseErrorMessage(body)
            collector.emit(ResponseWrapper.Failure(code = code, msg = msg))
            return
        }

        val data =
            response.body<ISPInfo>()
        collector.emit(ResponseWrapper.Success(data))
    }
}
