/*
 * Passes every ResponseWrapper emitted by the logout flow to handle, together with the view
 * model's logoutResult, without inspecting it.
 */
package app.profile

import response.ResponseHandler.handle
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.ResponseWrapper

internal class LogoutCollector(private val viewModel: ProfileViewModel) :
    FlowCollector<ResponseWrapper<*>> {
    override suspend fun emit(value: ResponseWrapper<*>) {
        handle(value, viewModel.logoutResult)
    }
}
