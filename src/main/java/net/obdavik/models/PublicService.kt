package net.obdavik.models

import kotlinx.serialization.Serializable

/** A service of the provider, shown to guests. */
@Serializable
data class PublicService(
    val id: Int? = null,
    val createdAt: String? = null,
    val description: String? = null,
    val image: String? = null,
    val title: String? = null,
    val updatedAt: Long? = null,
)
