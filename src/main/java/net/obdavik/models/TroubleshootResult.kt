package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One troubleshooting run as the server kept it: its verdict and when it was posted. */
@Serializable
data class TroubleshootResult(
    val id: Int? = null,
    val message: String? = null,
    @SerialName("issue_type") val issueType: String? = null,
    @SerialName("created_at") val createdAt: Long? = null,
)
