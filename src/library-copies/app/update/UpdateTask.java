/*
 * Runs one remote request as a session task, chosen by kind: kind 0 asks the update service for
 * update info about one package, and any other kind asks the asset pack service to cancel
 * downloads for a list of modules. The service and names arguments are untyped and cast by kind,
 * so both must match it. Results reach the callback completer through a remote callback, and a
 * RemoteException is logged and turned into a failure on that completer.
 */
package app.update;

import android.os.Bundle;
import android.os.RemoteException;

import assetpacks.AssetPackService;
import assetpacks.ServiceCallback;

import com.google.android.play.core.appupdate.InstallCallback;
import com.google.android.play.core.appupdate.UpdateService;

import completion.TaskCompleter;

import play.core.protocol.SessionTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UpdateTask extends SessionTask {

    public final Object service;
    public final Object moduleNames;
    /**
     * This callback completer is separate from the one handed to the superclass; it is the one
     * that receives results and errors.
     */
    public final TaskCompleter completer;

    public final int kind;

    public UpdateTask(Object service,
                      TaskCompleter completer,
                      Object moduleNames, TaskCompleter callbackCompleter, int kind) {
        super(completer);
        this.kind = kind;
        this.service = service;
        this.moduleNames = moduleNames;
        this.completer = callbackCompleter;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                this.requestUpdateInfo();
                break;
            default:
                this.cancelDownloads();
                break;
        }
    }

    private void cancelDownloads() {
        List list = (List) this.moduleNames;
        ArrayList moduleBundles = new ArrayList(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Bundle moduleBundle = new Bundle();
            // Each module name becomes its own Bundle under the key module_name, so names a and b
            // produce two bundles in list order.
            moduleBundle.putString("module_name", (String) iterator.next());
            moduleBundles.add(moduleBundle);
        }
        try {
            ((AssetPackService) this.service).connection.boundService.cancelDownloads(((AssetPackService) this.service).packageName, moduleBundles, AssetPackService.extraOptions(), new ServiceCallback(((AssetPackService) this.service), this.completer));
        } catch (RemoteException e) {
            AssetPackService.logger.error("cancelDownloads(%s)", e, list);
            this.completer.setException(new RuntimeException(e));
        }
    }

    private void requestUpdateInfo() {
        try {
            UpdateService service = (UpdateService) this.service;
            String packageName = service.packageName;
            // For kind 0 the names argument holds a single package name string, not a list.
            String requestedPackage = (String) this.moduleNames;
            Bundle packageBundle = UpdateService.requestOptions(service, requestedPackage);
            InstallCallback callback = new InstallCallback(service, this.completer, requestedPackage);
            service.connection.boundService.requestUpdateInfo(packageName, packageBundle, callback);
        } catch (RemoteException e) {
            UpdateService.logger.error("requestUpdateInfo(%s)", e, (String) this.moduleNames);
            this.completer.setException(new RuntimeException(e));
        }
    }
}
