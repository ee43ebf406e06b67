/*
 * Serializable update record; only url may be missing, which decodes to null.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class Updates(
    val name: String,
    val description: String,
    val version: String,
    val url: String? = null,
    val status: UpdateStatus,
)
