package net.obdavik.models

import kotlinx.serialization.Serializable

/**
 * Exact, case-sensitive match on type; a null type leaves both flags false.
 */
@Serializable
data class UserNetworkType (
    val ip: String? = null,
    var type: String? = null,
){
    // Set once at construction; later changes to type do not update them
    val isPublic: Boolean = type == "public"
    val isFTTH: Boolean = type == "ftth"
}
