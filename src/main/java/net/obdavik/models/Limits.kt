/*
 * Holds optional download and upload sizes read from JSON, plus formatted text for each.
 */
package net.obdavik.models

import util.FileSizeFormatter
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
     * Computed once when the object is built; a null size is formatted as 0L.
     */
    val formattedDownload = FileSizeFormatter.format(_download ?: 0L)

    val formattedUpload = FileSizeFormatter.format(_upload ?: 0L)
}
