/*
 * Wraps sign-in and network-type lookups in ResponseWrapper states. getNetworkType drains an
 * IspInfoCall flow and keeps only the response built from its last step. login emits Loading, then
 * one Failure or one Success, and saves the raw reply in preferences before decoding it. For
 * failed statuses, 500 gives the generic server error, while other codes keep their status with a
 * message from the inherited parseErrorMessage.
 */
package app.repo.safecall

import app.network.AuthApi
import app.network.MainNetwork
import app.network.PublicNetwork
import app.prefs.AuthPreferences
import app.response.NetworkResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import net.obdavik.models.AuthResponse
import net.obdavik.models.NetworkExceptions
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.UserNetworkType

class AuthRepo : ErrorMapper() {
    private val authApi = AuthApi()
    val publicNetwork = PublicNetwork()
    private val mainNetwork = MainNetwork()
    @JvmField val preferences = AuthPreferences()

    suspend fun getNetworkType(): NetworkResponse<ResponseWrapper<UserNetworkType>> {
        // Starts as a Loading-only response, so this is what is returned if the call emits
        // nothing.
        var output =
            NetworkResponse(flow<ResponseWrapper<UserNetworkType>> { emit(ResponseWrapper.Loading) })
        val call = IspInfoCall(this, this)
        val networkFlow = flow { call(this) }
        // collect runs until the call finishes, and each step replaces output, so only the last
        // step decides the result.
        networkFlow.collect { ispStep ->
            when (ispStep) {
                is ResponseWrapper.Success -> {
                    // The network type follows from the AS number prefix of the ISP's company name
                    val companyName = ispStep.value?.asCompanyName
                    var type = "public"
                    // A null name, or one matching neither prefix, leaves "public"; for example, a
                    // name starting "AS209273" gives "ftth".
                    if (companyName != null && companyName.startsWith("AS198735")) type = "wireless"
                    if (companyName != null && companyName.startsWith("AS209273")) type = "ftth"
                    output = NetworkResponse(NetworkTypeFlow(type)())
                }

                is ResponseWrapper.Failure -> {
                    val code = ispStep.code
                    val msg = ispStep.msg
                    output = NetworkResponse(flow { emit(ResponseWrapper.Failure(code, msg)) })
                }

                is ResponseWrapper.Loading -> {
                    output =
                        @Suppress("UNCHECKED_CAST")
                        NetworkResponse(NetworkTypeFlowResponse()() as Flow<ResponseWrapper<UserNetworkType>>)
                }
            }
        }
        return output
    }

    /**
     * Signs in with the sign-in server's password grant; the token reply is stored under AUTH_KEY.
     */
    fun login(username: String, password: String): Flow<ResponseWrapper<AuthResponse>> = flow {
        emit(ResponseWrapper.Loading)
        val response = try {
            authApi.login(username, password)
        } catch (_: Throwable) {
            val e = NetworkExceptions.CONNECTION_FAILURE
            emit(ResponseWrapper.Failure(e.msgCode, e.localizedMessage))
            return@flow
        }
        val code = response.status.value
        if (code !in 200..299) {
            val e = NetworkExceptions.SERVER_ERROR
            // A 500 hides the body behind the generic server error; a 401, for example, instead
            // emits Failure(401, message parsed from the body).
            emit(if (code == 500) ResponseWrapper.Failure(e.msgCode, e.localizedMessage)
                 else ResponseWrapper.Failure(code, parseErrorMessage(response.bodyAsText())))
            return@flow
        }
        val body = response.bodyAsText()
        // Saving comes before decoding, so the stored value is the exact reply text, not a
        // re-encoded AuthResponse.
        preferences.putString(preferences.authKeyName, body)
        emit(ResponseWrapper.Success(Json.decodeFromString<AuthResponse>(body)))
    }

}
