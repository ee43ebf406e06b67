package app.troubleshooting

import app.repo.safecall.SendTroubleshootingSafeCall
import kotlinx.coroutines.flow.flow
import net.obdavik.models.ResponseWrapper
import response.ResponseHandler

class SendResultsLambda(private val viewModel: TroubleShootingViewModel,private val results: MutableMap<String, String>) {
    suspend operator fun invoke() {
        val pingResultsCollector = viewModel.pingResultsCollector
        // The results map is handed to the call as is, so changes made to it before the flow runs
        // are sent too.
        return flow(SendTroubleshootingSafeCall(pingResultsCollector, null, pingResultsCollector, results)).collect { response -> 
            ResponseHandler.handle(response as ResponseWrapper, viewModel.messageEvent)
            Unit
        }
    }
}
