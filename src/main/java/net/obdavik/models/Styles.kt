package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Colours are "#RRGGBB" strings; image is a URL.
 */
@Serializable
data class Styles(
    @SerialName("font_color")
    val fontColor: String? = null,
    @SerialName("primary_color")
    val primaryColor: String? = null,
    @SerialName("secondary_color")
    val secondaryColor: String? = null,
    val image: String? = null,
)
