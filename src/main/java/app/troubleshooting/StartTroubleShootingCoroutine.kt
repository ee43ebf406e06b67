/*
 * Runs a staged ping check on the IO dispatcher. The stages are router, then optionally ONT, then
 * local, then international, and each stage runs only if the one before was reachable. Every stage
 * posts a TroubleShootStatus, and a failed stage posts its own terminal status and stops the
 * chain. Ping results are copied into viewModel.pingResults only when all attempted stages
 * succeed.
 */
package app.troubleshooting

import androidx.lifecycle.viewModelScope
import app.network.NetworkConfigProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ping.PingHelper
import net.obdavik.user.model.dto.PingResult
import net.obdavik.user.model.dto.PingResultArgs
import net.obdavik.user.model.dto.TroubleShootStatus
import uiutil.UiHelpersKt

class StartTroubleShootingCoroutine(private val viewModel: TroubleShootingViewModel) {
    fun launch() = viewModel.viewModelScope.launch { invoke() }

    // Pings router, ONT, local and international hosts in turn, stopping at the first unreachable one.
    suspend operator fun invoke() = withContext(Dispatchers.IO) {


        // Only reachable results are gathered here, and they are published to the view model
        // together at the end.
        val results: MutableList<PingResult> = mutableListOf()
        val routerResult = PingHelper.ping(viewModel.ontIp, "router")
        if (routerResult.isReachable) {
            viewModel.troubleShootStatus.postValue(
                TroubleShootStatus.FailureCodeStatus(routerResult.averagePing.toInt()))
            results.add(routerResult)

            // With an empty networkType, the ONT stage is skipped and the check goes straight to
            // the local host.
            if (viewModel.networkType.isNotEmpty()) {
                val ontResult = PingHelper.ping(viewModel.networkType, "ont")
                if (ontResult.isReachable) {
                    viewModel.troubleShootStatus.postValue(
                        TroubleShootStatus.UnknownStatus())
                    results.add(ontResult)
                } else {
                    viewModel.troubleShootStatus.postValue(TroubleShootStatus.PendingStatus.INSTANCE)
                    // Exits all of invoke, so neither the local nor the international ping runs
                    // after an unreachable ONT.
                    return@withContext
                }
            }


            // Each lookup builds a new NetworkConfigProvider to read the host key.
            val localResult = PingHelper.ping(NetworkConfigProvider()["ping_provider_host"], "local")

            if (localResult.isReachable) {
                viewModel.troubleShootStatus.postValue(
                    TroubleShootStatus.ProgressStatus(localResult.averagePing.toInt()))
                results.add(localResult)

                val globalResult = PingHelper.ping(NetworkConfigProvider()["ping_global_host"], "international")

                if (globalResult.isReachable) {
                    viewModel.troubleShootStatus.postValue(
                        TroubleShootStatus.ErrorCodeStatus(globalResult.averagePing.toInt()))
                    results.add(globalResult)

                    // For example, with an empty networkType the list holds three entries here:
                    // router, local and international.
                    results.forEach {
                        viewModel.pingResults.add(
                            PingResultArgs(
                                it.averagePing.toString(),
                                it.lostPackets.toString(),
                                it.hostName
                            )
                        )
                    }

                    // CompletedStatus is posted after runDelayed's 300 delay, so it follows the
                    // ErrorCodeStatus posted above.
                    UiHelpersKt.runDelayed(300) {
                        viewModel.troubleShootStatus.postValue(TroubleShootStatus.CompletedStatus.INSTANCE)
                    }

                } else {
                    viewModel.troubleShootStatus.postValue(TroubleShootStatus.IdleStatus.INSTANCE)
                }


            } else {
                viewModel.troubleShootStatus.postValue(TroubleShootStatus.CancelledStatus.INSTANCE)
            }

        } else {
            viewModel.troubleShootStatus.postValue(TroubleShootStatus.TimeoutStatus.INSTANCE)
        }

    }
}
