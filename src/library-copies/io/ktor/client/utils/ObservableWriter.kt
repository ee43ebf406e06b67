/*
 * Copies bytes from a source channel into the writer scope's channel through one pooled buffer.
 * After each chunk it calls reportProgress with the running byte count and the expected total,
 * then closes the output with the source's close cause.
 */
package io.ktor.client.utils

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ByteArrayPool

class ObservableWriter(
    private val expectedLength: Long?,
    private val source: ByteReadChannel,
    private val reportProgress: suspend (Long, Long) -> Unit
) {
    suspend fun invokeSuspend(scope: WriterScope) {
        val buffer = ByteArrayPool.borrow()
        try {
            // An unknown expected length is reported as a total of -1.
            val totalBytes = expectedLength ?: -1L
            var transferredBytes = 0L
            while (!source.isClosedForRead) {
                val bytesRead = source.readAvailable(buffer, 0, buffer.size)
                // -1: the source closed while this read waited, so there is nothing to write or count.
                if (bytesRead == -1) break
                scope.channel.writeFully(buffer, 0, bytesRead)
                transferredBytes += bytesRead
                reportProgress(transferredBytes, totalBytes)
            }
            val error = source.closedCause
            // Closing with the source's cause passes a source failure on to readers of the output
            // channel.
            scope.channel.close(error)
            // Report once even when nothing was transferred
            if (error == null && transferredBytes == 0L) {
                reportProgress(transferredBytes, totalBytes)
            }
        } finally {
            ByteArrayPool.recycle(buffer)
        }
    }

}
