/*
 * Serializable traffic sample whose download and upload come from JSON keys total_rx and total_tx,
 * all defaulting to null.
 */
package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Traffic(
    val date: Long? = null,
    @SerialName("total_rx") val download: Long? = null,
    @SerialName("total_tx") val upload: Long? = null
)
