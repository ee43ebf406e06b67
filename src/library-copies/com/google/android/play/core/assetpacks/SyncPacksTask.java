/*
 * Sends the pack map to the service's syncPacks call over the session's connection, with a
 * SyncPacksCallback taking the reply for the completer.
 */
package com.google.android.play.core.assetpacks;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import completion.TaskCompleter;
import play.core.protocol.SessionTask;

public final class SyncPacksTask
  extends SessionTask
{
  public final PackSession session;
  public final Map packs;
  public final TaskCompleter completer;

  public SyncPacksTask(PackSession packSession, TaskCompleter taskCompleter, HashMap infos, TaskCompleter completer)
  {
    super(taskCompleter);
    this.session = packSession;
    packs = infos;
    this.completer = completer;
  }

  @Override
  public final void run()
  {
    try
    {
      session.connection.service.syncPacks(session.packageName,
        PackSession.packsBundle(packs),
        new SyncPacksCallback(session, completer));
    } catch (RemoteException e) {
      PackSession.logger.error("syncPacks", e);
      // A successful call leaves completion to the callback, while a remote failure fails the
      // completer at once with the exception wrapped.
      completer.fail(new RuntimeException(e));
    }
  }
}
