/*
 * A single code string; a missing key decodes as null.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class ReferralCode(
    val code: String? = null,
)
