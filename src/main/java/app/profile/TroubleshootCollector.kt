/*
 * Passes every ResponseWrapper emitted by the troubleshoot flow to handle, together with the view
 * model's troubleshootResult, without inspecting it.
 */
package app.profile

import response.ResponseHandler.handle
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.ResponseWrapper

internal class TroubleshootCollector(private val viewModel: ProfileViewModel) : FlowCollector<ResponseWrapper<*>> {
    override suspend fun emit(value: ResponseWrapper<*>) {
        handle(value, viewModel.troubleshootResult)
    }
}
