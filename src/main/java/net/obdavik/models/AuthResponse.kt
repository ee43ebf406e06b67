/*
 * Token reply whose JSON keys, such as "access_token" and the hyphenated "not-before-policy", are
 * mapped by SerialName; a missing key leaves its field null.
 */
package net.obdavik.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("expires_in") val expiresIn: Int? = null,
    @SerialName("not-before-policy") val notBeforePolicy: Int? = null,
    @SerialName("refresh_expires_in") val refreshExpiresIn: Int? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    val scope: String? = null,
    @SerialName("session_state") val sessionState: String? = null,
    @SerialName("token_type") val tokenType: String? = null,
)
