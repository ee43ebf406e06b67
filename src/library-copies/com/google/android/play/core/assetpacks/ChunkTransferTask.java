/*
 * Runs one chunk-level call on the pack service through the session's connection. Operation 0
 * reports a chunk as transferred, and any other value requests the chunk's file descriptor. Both
 * calls send the same bundle of session id, module name, slice id and chunk number with the
 * session's options bundle. Each passes a callback that holds the session and the completer for
 * the reply.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.os.RemoteException;

import completion.TaskCompleter;
import play.core.protocol.SessionTask;

public final class ChunkTransferTask
  extends SessionTask
{
  public final PackSession session;
  public final int sessionId;
  public final String moduleName;
  public final String sliceId;
  public final int chunkNumber;
  /**
   * Completer that the service callback reports to, distinct from the one given to the superclass.
   */
  public final TaskCompleter completer;
  /**
   * 0 selects notifyChunkTransferred, and every other value selects getChunkFileDescriptor.
   */
  public final int operation;

  public ChunkTransferTask(PackSession packSession, TaskCompleter taskCompleter, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompleter completer, int operation)
  {
    super(taskCompleter);
    this.operation = operation;
    this.session = packSession;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.completer = completer;
  }

  @Override
  public final void run()
  {
    switch (operation) {
    case 0:
      try {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("module_name", moduleName);
        bundle.putString("slice_id", sliceId);
        bundle.putInt("chunk_number", chunkNumber);
        session.connection.service.notifyChunkTransferred(session.packageName,
          bundle,
          PackSession.optionsBundle(),
          new ModuleCompletedCallback<>(session, completer)); } catch (RemoteException e1) {
        // A remote failure here is only logged, and the completer is left untouched.
        PackSession.logger.error("notifyChunkTransferred", e1);
      }
      return;
    default:
      try {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("module_name", moduleName);
        bundle.putString("slice_id", sliceId);
        bundle.putInt("chunk_number", chunkNumber);
        session.connection.service.getChunkFileDescriptor(session.packageName,
          bundle,
          PackSession.optionsBundle(),
          new ChunkDataCallback(session, completer)); } catch (RemoteException e) {
        PackSession.logger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[] { moduleName, sliceId, Integer.valueOf(chunkNumber), Integer.valueOf(sessionId) });
        // The descriptor request fails its completer, so the task that ChunkFileOpener waits on
        // ends with the RemoteException wrapped in a RuntimeException.
        completer.fail(new RuntimeException(e));
      }
      return;
    }
  }
}
