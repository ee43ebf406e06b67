/*
 * Operations on pack download sessions: querying pack states, cancelling sessions, deleting packs,
 * reporting chunk and module progress, and fetching a chunk's file descriptor. getPackStates and
 * getChunkFileDescriptor return a PackTask to wait on.
 */
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.List;

import tasks.PackTask;

public interface SessionService {

    PackTask getPackStates(HashMap bundle);

    void disconnect();

    void cancelSession(int sessionId);

    void deletePacks(List<String> packNames);

    void notifyChunkTransferred(int sessionId, int chunkNumber, String packName, String sliceId);

    void notifyModuleCompleted(int sessionId, String packName);

    PackTask getChunkFileDescriptor(int sessionId, int chunkNumber, String packName, String sliceId);
}
