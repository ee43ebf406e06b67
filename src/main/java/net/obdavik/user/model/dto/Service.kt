/*
 * Service entry with integer fields, a protection flag and a default no-op click action.
 */
package net.obdavik.user.model.dto

import androidx.annotation.Keep

@Keep
data class Service(
    val id: Int,
    val icon: Int,
    val title: Int,
    val color: Int,
    val isProtected: Boolean = false,
    val click: () -> Unit = {}
)
