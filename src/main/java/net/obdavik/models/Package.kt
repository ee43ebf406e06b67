package net.obdavik.models

import kotlinx.serialization.Serializable

/**
 * One package as the packages lists serve it; the fields match Card.
 */
@Serializable
data class Package(
    val id: Int? = null,
    val title: String? = null,
    val desc: String? = null,
    val image: String? = null,
    val NODevices: String? = null,
    val price: String? = null,
    val fontColor: String? = null,
    val primaryColor: String? = null,
    val secondaryColor: String? = null,
)
