package net.obdavik.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * total_rx is read into download and total_tx into upload, as in Traffic. Missing keys stay null.
 */
@Serializable
data class AggregatedTraffic(
    @SerialName("from_date")
    val fromDate: Long? = null,
    @SerialName("to_date")
    val toDate: Long? = null,
    @SerialName("total_tx")
    val upload: Long? = null,
    @SerialName("total_rx")
    val download: Long? = null
)
