/*
 * One answer of an FAQ question; both fields may be absent.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class Answer(
    val id: Int? = null,
    val body: String? = null,
)
