/*
 * Decodes a first name, id and phone from JSON; any missing key becomes null.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class Manager(
    val firstname: String? = null,
    val id: Int? = null,
    val phone: String? = null,
)
