/*
 * Decodes a channel id and operator flag from snake_case JSON keys; neither has a default.
 */
package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LivechatInfo(
    @SerialName("channel_id") val channelId: Int,
    @SerialName("has_channel_operator") val hasChannelOperator: Boolean,
)
