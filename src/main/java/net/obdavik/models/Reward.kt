package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One reward offered to an activated user; created_at is in milliseconds. */
@Serializable
data class Reward(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    @SerialName("created_at") val createdAt: Long? = null,
)
