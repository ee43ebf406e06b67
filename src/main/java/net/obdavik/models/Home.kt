/*
 * Holds a serializable reseller and subscription, and on construction derives remaining days plus
 * elapsed-time and usage percentages from the clock.
 */
package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Home(
    @SerialName("reseller")
    val reseller: Reseller? = null,
    @SerialName("subscription")
    val subscription: Subscription? = null,
) {
    /**
     * The clock is read once, so the derived values stay fixed after construction.
     */
    private val currentTime: Long = System.currentTimeMillis()

    private val totalSubscriptionDays: Double = (subscription?.endDate ?: 0.0) - (subscription?.startDate ?: 0.0)

    /**
     * Divides the remaining milliseconds by one day and truncates, so 36 hours left gives 1.
     */
    val remainingDays: Int = if (currentTime > (subscription?.endDate ?: 0.0)) 0 else (((subscription?.endDate ?: 0.0) - currentTime) / (1000 * 60 * 60 * 24)).toInt()

    val daysPassedPercentage: Double = if (currentTime > (subscription?.endDate ?: 0.0)) 100.0 else (currentTime - (subscription?.startDate ?: 0.0)) / totalSubscriptionDays * 100

    /**
     * Usage at or over the download limit, including a zero limit, yields 100.
     */
    val usagePercentage: Double = if ((subscription?.usage?.total ?: 0L) < (subscription?.limits?._download ?: 0L)) {
        100.0 * ((subscription?.usage?.total ?: 0L).toFloat() / (subscription?.limits?._download ?: 0L))
    } else {
        100.0
    }
}
