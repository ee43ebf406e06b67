package net.obdavik.models

import kotlinx.serialization.Serializable

/** How many notifications the user has not seen yet. */
@Serializable
data class NotificationsCount(val total: Int? = null)
