package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The network lookup's answer; "as" holds the AS number and name of the user's provider. */
@Serializable
data class ISPInfo(
    @SerialName("as") val asCompanyName: String? = null,
)
