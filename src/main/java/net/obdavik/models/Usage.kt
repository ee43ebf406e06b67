/*
 * Holds optional download, upload and total sizes, read from keys download, upload and total, and
 * formats each once at construction through FileSizeFormatter.
 */
package net.obdavik.models

import util.FileSizeFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Usage(
    @SerialName("download") val _download: Long? = null,
    @SerialName("upload") val _upload: Long? = null,

    val total: Long? = null,
) {
    // Human-readable sizes; serialized, but not part of equals/hashCode/copy
    val formattedDownload: String = FileSizeFormatter.format(_download ?: 0)
    /**
     * A null size is formatted as 0, so every formatted string is non-null.
     */
    val formattedUpload: String = FileSizeFormatter.format(_upload ?: 0)
    val formattedTotal: String = FileSizeFormatter.format(total ?: 0)
}
