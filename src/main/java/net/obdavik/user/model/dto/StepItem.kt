/*
 * Pairs an integer title with an image value that can be reassigned after construction.
 */
package net.obdavik.user.model.dto

import androidx.annotation.Keep

@Keep
data class StepItem(
    val title: Int,
    var image: Int
)
