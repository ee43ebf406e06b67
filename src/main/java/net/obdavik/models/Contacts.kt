package net.obdavik.models

/**
 * Contact channels shown on the about screen; a null email or address hides its button.
 */
data class Contacts(
    val website: String,
    val email: String?,
    val phone: String,
    val address: String?,
    val facebook: String,
    val instagram: String,
)
