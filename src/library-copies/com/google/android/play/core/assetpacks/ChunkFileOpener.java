/*
 * Turns a request for a chunk file descriptor into a readable stream. It asks the session service
 * for the descriptor, waits on the returned task, and wraps the result in a stream that closes the
 * descriptor with it. Each failure is rethrown as ChunkTransferException carrying the session id.
 */
package com.google.android.play.core.assetpacks;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.ExecutionException;

import play.core.protocol.DeferredProvider;
import tasks.PackTask;
import tasks.TaskUtils;

public final class ChunkFileOpener {
    /**
     * Read on each call to openChunkFile, not when the opener is built.
     */
    public final DeferredProvider<SessionService> sessionProvider;

    public ChunkFileOpener(DeferredProvider<SessionService> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public final ParcelFileDescriptor.AutoCloseInputStream openChunkFile(int sessionId, int chunkNumber, String packName, String sliceId) {
        PackTask getChunkFileDescriptor = this.sessionProvider.get().getChunkFileDescriptor(sessionId, chunkNumber, packName, sliceId);
        try {
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) TaskUtils.await(getChunkFileDescriptor);
            // A null descriptor, or one without an underlying file descriptor, is reported as
            // corrupted rather than passed on.
            if (parcelFileDescriptor == null || parcelFileDescriptor.getFileDescriptor() == null) {
                throw new ChunkTransferException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)), sessionId);
            }
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        } catch (ExecutionException e) {
            throw new ChunkTransferException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)), e, sessionId);
        } catch (InterruptedException e2) {
            // Interruption is reported with the session id only, not the chunk coordinates.
            throw new ChunkTransferException("Extractor was interrupted while waiting for chunk file.", e2, sessionId);
        }
    }
}
