/*
 * Serializable data with a nullable update time and day counts.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class Widget(
    val lastUpdated: Long? = 0,
    val daysPassedPercentage: Int? = null,
    val remainingDays: Int? = null,
){
    /**
     * A null remainingDays yields 0.
     */
    fun getRemainingDays(): Int = remainingDays ?: 0
}
