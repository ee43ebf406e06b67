/*
 * An eligibility flag, a day count and a message, each optional.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class LendMeEligibility(
    val eligible: Boolean? = null,
    val days: Int? = null,
    val message: String? = null,
)
