/*
 * Serializable FAQ category with its questions; every field is optional and defaults to null.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class FaqCategory(
    val id: Int? = null,
    val name: String? = null,
    val priority: Int? = null,
    val questions: List<Question>? = null,
)
