package net.obdavik.models

import bf.z0_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Limits(
    @SerialName("download")
    val _download: Long? = null,
    @SerialName("upload")
    val _upload: Long? = null,
) {
    /**
     * A missing download limit is formatted as 0, so absent and zero look identical.
     */
    val formattedDownload = z0_2.e(_download ?: 0L)

    val formattedUpload = z0_2.e(_upload ?: 0L)
}
