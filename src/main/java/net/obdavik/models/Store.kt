package net.obdavik.models

import kotlinx.serialization.Serializable

/**
 * One store as the store list serves it; every field may be absent.
 */
@Serializable
data class Store(
    val id: Int? = null,
    val name: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
)
