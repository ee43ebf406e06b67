/*
 * Wraps one optional message text decoded from JSON; an absent key gives null.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val message: String? = null
)
