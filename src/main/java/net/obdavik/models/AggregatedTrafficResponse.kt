/*
 * Wraps the aggregated_traffic list, which stays null when that key is absent.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AggregatedTrafficResponse(
    @SerialName("aggregated_traffic")
    val aggregatedTraffic: List<AggregatedTraffic>? = null
)
