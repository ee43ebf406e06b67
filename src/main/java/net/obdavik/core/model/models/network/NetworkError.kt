/*
 * Error body readable by both Gson and kotlinx.serialization; absent error, error_description or
 * message keys stay null.
 */
package net.obdavik.core.model.models.network

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Keep
@Serializable
data class NetworkError(
    @SerializedName("error") @SerialName("error") val error: String? = null,
    @SerializedName("error_description") @SerialName("error_description") val errorDescription: String? = null,
    @SerializedName("message") @SerialName("message") val message: String? = null
) {
    /**
     * Prefers errorDescription and falls back to message, so it is null only when both are null;
     * error is never consulted.
     */
    val errorMessage: String?
        get() = errorDescription ?: message
}
