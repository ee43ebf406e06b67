/*
 * Serializable wrapper pairing a nullable flag with a list of Tower entries.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class TowersResponse(
    val flag: Boolean?,
    val towers: ArrayList<Tower>
)
