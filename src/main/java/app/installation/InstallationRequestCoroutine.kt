/*
 * Coroutine body for the installation request. invoke builds an InstallationRequestSafeCall from
 * the form fields and the view model's stored coordinates, runs it inside a flow, and wraps each
 * emitted value in an ApiEvent for messageEvents.
 */
package app.installation

import app.repo.safecall.InstallationRequestSafeCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import net.obdavik.core.model.models.events.ApiEvent

/** Sends the installation request (with the last known position) and hands each step to messageEvents. */
class InstallationRequestCoroutine(
    private val viewModel: InstallationRequestViewModel,
    private val name: String,
    private val phone: String,
    private val location: String,
    private val referralCode: String,
    private val hasRouter: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // latitude and longitude are read when invoke runs, not when this object is built.
        val call = InstallationRequestSafeCall(viewModel.apiHolder, viewModel.apiHolder, name, phone, location,
            viewModel.latitude, viewModel.longitude, referralCode, hasRouter)
        // The flow is cold, so the call starts only when collect does; value is set directly,
        // which LiveData allows only on the main thread.
        flow { call(this) }.collect { viewModel.messageEvents.value = ApiEvent(it) }
    }
}
