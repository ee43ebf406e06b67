package app.repo.safecall

import app.network.AuthApi
import app.network.MainNetwork
import app.network.PublicNetwork
import app.preferences.AuthPreferences
import app.response.NetworkResponse
import kotlinx.coroutines.flow.flow
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.UserNetworkType

class AuthRepo : ErrorMapper() {
    private val networkHelper = AuthApi()
    private val network = PublicNetwork()
    private val mainNetwork = MainNetwork()
    private val prefs = AuthPreferences()

    /**
     * Only the last emission of the ISP flow decides the result, because each step replaces output
     * and the value is returned after collection ends.
     */
    suspend fun getNetworkType(): NetworkResponse<ResponseWrapper<UserNetworkType>> {
        var output =
            NetworkResponse(flow<ResponseWrapper<UserNetworkType>> { emit(ResponseWrapper.Loading) })
        // This repo is passed twice, as both arguments of IspInfoCall.
        val call = IspInfoCall(this, this)
        val networkFlow = flow(call)
        networkFlow.collect { step1 ->
            when (step1) {
                is ResponseWrapper.Success -> {
                    // The network type follows from the AS number prefix of the ISP's company name
                    val crItem = step1.value?.asCompanyName
                    // Default when the company name is null or matches neither prefix.
                    var type = "public"
                    if (crItem != null && crItem.startsWith("AS198735")) type = "wireless"
                    // The two prefixes are checked independently; they cannot both match, so at
                    // most one overrides the default.
                    if (crItem != null && crItem.startsWith("AS209273")) type = "ftth"
                    output = NetworkResponse(flow(NetworkTypeFlow(type)))
                }

                is ResponseWrapper.Failure -> {
                    val code = step1.msgCode
                    val msg = step1.msg
                    output = NetworkResponse(flow { emit(ResponseWrapper.Failure(code, msg)) })
                }

                is ResponseWrapper.Loading -> {
                    // A Loading step maps to a separate response flow, not to the initial
                    // loading-only flow.
                    output =
                        NetworkResponse(flow(NetworkTypeFlowResponse()))
                }
            }
        }
        return output
    }

}
