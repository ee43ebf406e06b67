/*
 * Tells the pack service, over the session's connection, that a module in a session is complete,
 * sending the session id and module name. The reply goes to an ErrorMapper built with the session,
 * completer, session id, module name and module index.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.os.RemoteException;

import completion.TaskCompleter;
import play.core.protocol.SessionTask;

public final class ModuleCompletedTask
  extends SessionTask
{
  public final PackSession session;
  public final int sessionId;
  public final int moduleIndex;
  public final String moduleName;
  public final TaskCompleter completer;

  public ModuleCompletedTask(PackSession packSession, TaskCompleter completer, int sessionId, String moduleName, TaskCompleter callback, int moduleIndex)
  {
    super(completer);
    this.session = packSession;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    // Stored as completer but taken from the callback parameter; the completer parameter goes to
    // the superclass.
    this.completer = callback;
    this.moduleIndex = moduleIndex;
  }

  @Override
  public final void run()
  {
    try {
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      bundle.putString("module_name", moduleName);
      session.connection.service.notifyModuleCompleted(session.packageName,
        bundle,
        PackSession.optionsBundle(),
        new ErrorMapper(session, completer, sessionId, moduleName, moduleIndex));
    } catch (RemoteException e) {
      // A remote failure is only logged, and the callback's completer is not failed here.
      PackSession.logger.error("notifyModuleCompleted", e); }
  }
}
