package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Start and end dates are epoch milliseconds.
 */
@Serializable
data class Subscription(
    @SerialName("start_date")
    val startDate: Double? = null,
    @SerialName("end_date")
    val endDate: Double? = null,
    val usage: Usage? = null,
    val limits: Limits? = null,
    val profile: Profile? = null,
    val user: User? = null,
    @SerialName("next_profile")
    val nextProfile: NextProfile? = null,
)
