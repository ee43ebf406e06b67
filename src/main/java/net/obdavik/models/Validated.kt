/*
 * Serializable holder for one nullable validated flag, null by default.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class Validated (
    val validated : Boolean? = null
)
