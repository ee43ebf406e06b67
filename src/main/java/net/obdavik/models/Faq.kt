/*
 * FAQ content; a missing categories key leaves it null.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class Faq(
    val categories: List<FaqCategory>? = null,
)
