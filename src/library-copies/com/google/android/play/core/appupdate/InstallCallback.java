/*
 * Remote callback for an update-info request; it keeps the update service, the completer for the
 * result and the requested package name, plus a logger tagged OnRequestInstallCallback.
 */
package com.google.android.play.core.appupdate;

import completion.TaskCompleter;

import play.core.protocol.RemoteCallback;
import play.core.protocol.TaggedLogger;

public final class InstallCallback extends RemoteCallback {

    public final UpdateService outerService;
    public final TaggedLogger logger =
            new TaggedLogger("OnRequestInstallCallback");

    public final UpdateService outer;

    public final TaskCompleter callback;
    public final String packageName;

    public InstallCallback(UpdateService service,
                           TaskCompleter completer, String packageName) {
        outer = service;
        // outer and outerService both refer to the same service object.
        outerService = outer;
        callback = completer;
        this.packageName = packageName;
    }
}
