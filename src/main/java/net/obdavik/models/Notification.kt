package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One notification of the user; created_at is in milliseconds. */
@Serializable
data class Notification(
    val id: Int? = null,
    val title: String? = null,
    val body: String? = null,
    val icon: String? = null,
    val url: String? = null,
    @SerialName("created_at") val createdAt: Long = 0,
    val seen: Boolean = false,
)
