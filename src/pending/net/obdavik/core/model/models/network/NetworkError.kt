package net.obdavik.core.model.models.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkError(
    @SerializedName("error") val error: String?,
    @SerializedName("error_description") val errorDescription: String?,
    @SerializedName("message") val message: String?
) {
    /**
     * Prefers error_description, falls back to message, and is null when both are absent. error is
     * never used.
     */
    val errorMessage: String?
        get() = errorDescription ?: message
}
