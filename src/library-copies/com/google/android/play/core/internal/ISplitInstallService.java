/*
 * Binder interface for the split-install service. SplitInstallServiceProxy implements it, sending
 * code 6 for getSessionStates and code 2 for startInstall.
 */
package com.google.android.play.core.internal;

import android.os.Bundle;
import android.os.IInterface;

import splitinstall.SessionStatesCallback;
import splitinstall.StartInstallCallback;

import java.util.ArrayList;

public interface ISplitInstallService extends IInterface {
    void getSessionStates(String packageName, SessionStatesCallback callback);

    void startInstall(String packageName, ArrayList modules, Bundle options, StartInstallCallback callback);
}
