/*
 * A profile's name, quota flag, speed and colour styles, mapped from snake_case keys.
 */
package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val name: String? = null,
    @SerialName("is_quota")
    val isQuota: Boolean? = null,
    @SerialName("speed_mbps")
    val speedMbps: Int? = null,
    val styles: Styles? = null,
)
