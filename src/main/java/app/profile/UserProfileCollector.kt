/*
 * Passes every ResponseWrapper emitted by the user-profile flow to handle, together with the view
 * model's userProfileResult, without inspecting it.
 */
package app.profile

import response.ResponseHandler.handle
import kotlinx.coroutines.flow.FlowCollector
import net.obdavik.models.ResponseWrapper

internal class UserProfileCollector(private val viewModel: ProfileViewModel) :
    FlowCollector<ResponseWrapper<*>> {
    override suspend fun emit(value: ResponseWrapper<*>) {
        handle(value, viewModel.userProfileResult)
    }
}
