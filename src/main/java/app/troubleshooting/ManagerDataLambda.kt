package app.troubleshooting

import app.repo.safecall.ManagerSafeCallContinuation
import kotlinx.coroutines.flow.flow
import net.obdavik.models.ResponseWrapper
import response.ResponseHandler

class ManagerDataLambda(private val viewModel: TroubleShootingViewModel) {
    suspend operator fun invoke() {
        val pingTester = viewModel.pingTester
        // Suspends until the flow completes; each emitted response goes to managerEvent, cast to
        // ResponseWrapper, which throws if the item is not one.
        return flow(ManagerSafeCallContinuation(pingTester, null, pingTester)).collect { response -> 
            ResponseHandler.handle(response as ResponseWrapper, viewModel.managerEvent)
            Unit
        }
    }
}
