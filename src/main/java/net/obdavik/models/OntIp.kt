package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Address of the user's fibre terminal (ONT). */
@Serializable
data class OntIp(
    @SerialName("ont_ip") val ontIp: String? = null,
)
