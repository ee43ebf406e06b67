package net.obdavik.models

import kotlinx.serialization.Serializable

/**
 * Also read with Gson from the stored profile JSON, so every field has a default.
 */
@Serializable
data class UserInfo(
    val id: Int? = null,
    val username: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val email: String? = null,
    val type: String? = null,
)
