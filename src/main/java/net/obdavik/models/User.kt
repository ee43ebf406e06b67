package net.obdavik.models

import kotlinx.serialization.Serializable

/**
 * status is "active" or "expired".
 */
@Serializable
data class User(
    val status: String? = null,
)
