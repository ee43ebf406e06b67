/*
 * A reseller's first name, last name and phone, each optional.
 */
package net.obdavik.models

import kotlinx.serialization.Serializable

@Serializable
data class Reseller(
    val firstname: String? = null,
    val lastname: String? = null,
    val phone: String? = null,
)
