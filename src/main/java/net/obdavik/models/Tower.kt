/*
 * Serializable record of one tower; every field defaults to null, so absent keys decode as null.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class Tower(
    val distance: Int? = null,
    val id: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val name: String? = null,
    val phones: List<String?>? = null
)
