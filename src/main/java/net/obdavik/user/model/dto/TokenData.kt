/*
 * Gson maps the JSON claims of a token into typed fields, with each SerializedName giving the
 * exact JSON key so that snake_case keys land in camelCase properties. Every field is nullable
 * with a null default, so a claim absent from the JSON stays null instead of failing the parse.
 */
package net.obdavik.user.model.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TokenData(
    @SerializedName("acr") val acr: String? = null,
    @SerializedName("allowed-origins") val allowedOrigins: List<String>? = null,
    @SerializedName("aud") val aud: String? = null,
    @SerializedName("azp") val azp: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("email_verified") val emailVerified: Boolean? = null,
    @SerializedName("exp") val exp: Int? = null,
    @SerializedName("given_name") val givenName: String? = null,
    @SerializedName("iat") val iat: Int? = null,
    @SerializedName("iss") val iss: String? = null,
    @SerializedName("jti") val jti: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("preferred_username") val preferredUsername: String? = null,
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("session_state") val sessionState: String? = null,
    @SerializedName("sid") val sid: String? = null,
    @SerializedName("sub") val sub: String? = null,
    @SerializedName("typ") val typ: String? = null
)
