package net.obdavik.models

import kotlinx.serialization.Serializable

/**
 * One job offer as the jobs list serves it; the fields match JobModel.
 */
@Serializable
data class Job(
    val created: Long? = null,
    val createdAt: String? = null,
    val disabled: Int? = null,
    val id: Int? = null,
    val location: String? = null,
    val note: String? = null,
    val title: String? = null,
    val updated: Long? = null,
    val updatedAt: String? = null,
    val years: String? = null,
    val tags: List<String>? = null,
)
