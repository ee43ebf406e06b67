/*
 * Carries one optional serialized flag from key should_do_troubleshooting; an absent key decodes
 * as null.
 */
package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TroubleshootingSchedule(
    @SerialName("should_do_troubleshooting")
    val shouldDoTroubleshooting: Boolean? = null
)
