/*
 * Asks the view model's networkChecker for the user's network type and routes each response to a
 * LiveData event. An "ftth" success starts a separate ONT address request, whose results go to
 * ontIpEvent instead. Every other success and every non-success response goes straight to
 * networkTypeEvent.
 */
package app.troubleshooting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repo.safecall.OntCall
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.UserNetworkType

class NetworkTypeCoroutine(private val viewModel: TroubleShootingViewModel) {
    fun launch() = viewModel.viewModelScope.launch { invoke() }

    suspend operator fun invoke() {
        val networkChecker = viewModel.networkChecker
        // The checker's flow is collected until it completes, so invoke suspends for the whole
        // stream.
        return networkChecker.getNetworkType().collect { response ->


            when (response) {

                is ResponseWrapper.Success -> {

                    // A null value gives a null type, so it falls through to the else branch and
                    // is still posted.
                    val data = response.value as UserNetworkType?

                    // Fiber connections also need the ONT address before testing.
                    when (data?.type) {
                        "ftth" -> {
                            // The ONT call runs in a child coroutine, so collection of network
                            // types carries on without waiting for it. For "ftth", nothing is
                            // posted to networkTypeEvent.
                            viewModel.viewModelScope.launch {
                                val troubleshootingApi = viewModel.troubleshootingApi
                                OntCall(troubleshootingApi, troubleshootingApi)().collect { response ->
                                    viewModel.ontIpEvent.postValue(ApiEvent(response))
                                }
                            }
                        }
                        else -> {
                            // A success with any type other than "ftth", or with no data, is
                            // forwarded unchanged.
                            viewModel.networkTypeEvent.postValue(ApiEvent(response))
                        }
                    }

                }

                else -> {

                    viewModel.networkTypeEvent.postValue(ApiEvent(response))

                }
            }


        }
    }
}
