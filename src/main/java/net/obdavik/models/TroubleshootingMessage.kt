package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The server's verdict on posted troubleshooting results. */
@Serializable
data class TroubleshootingMessage(
    val message: String? = null,
    @SerialName("issue_type") val issueType: String? = null,
)
