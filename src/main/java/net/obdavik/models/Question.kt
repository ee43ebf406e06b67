/*
 * One FAQ question with its title and optional answers list.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class Question(
    val id: Int? = null,
    val title: String? = null,
    val answers: List<Answer>? = null,
)
