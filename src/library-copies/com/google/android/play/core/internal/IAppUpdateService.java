/*
 * Binder interface for the app-update service; AppUpdateServiceProxy implements it on the client
 * side.
 */
package com.google.android.play.core.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.play.core.appupdate.InstallCallback;

public interface IAppUpdateService extends IInterface {
    void requestUpdateInfo(String packageName, Bundle options, InstallCallback callback);
}
