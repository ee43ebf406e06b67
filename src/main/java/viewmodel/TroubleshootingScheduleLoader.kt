/*
 * A suspend function object meant for a liveData builder. It runs troubleshootingSchedule inside a
 * cold flow, with the view model's scheduleApi as both arguments, and emits each value that flow
 * produces into the LiveData scope as an ApiEvent.
 */
package viewmodel

import androidx.lifecycle.LiveDataScope
import app.repo.safecall.troubleshootingSchedule
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.flow
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.TroubleshootingSchedule
import ui.main.MainViewModel

/** Emits the troubleshooting schedule (GET troubleshooting/schedule) as events, for NetworkTypeObserver. */
class TroubleshootingScheduleLoader(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (LiveDataScope<ApiEvent<TroubleshootingSchedule>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ApiEvent<TroubleshootingSchedule>>) {
        // The flow body runs only when collect starts, once per invoke.
        flow { troubleshootingSchedule(viewModel.scheduleApi, viewModel.scheduleApi) }.collect { scope.emit(ApiEvent(it)) }
    }
}
