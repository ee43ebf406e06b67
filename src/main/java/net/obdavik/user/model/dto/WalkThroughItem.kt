/*
 * Holds a title and description text plus an integer image that can be reassigned after
 * construction.
 */
package net.obdavik.user.model.dto

import androidx.annotation.Keep

@Keep
data class WalkThroughItem(
    val title: String,
    val description: String,
    var image: Int
)
