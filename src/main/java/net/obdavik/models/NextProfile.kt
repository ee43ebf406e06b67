/*
 * A named profile with start and end dates; missing dates decode as 0.0 rather than null.
 */
package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NextProfile(
    val name: String? = null,
    @SerialName("start_date")
    val startDate: Double = 0.0,
    @SerialName("end_date")
    val endDate: Double = 0.0,
)
