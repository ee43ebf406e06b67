/*
 * Client side of the split-install binder service. Each call packs its arguments into a parcel and
 * sends it with a fixed code: 6 for getSessionStates and 2 for startInstall.
 */
package com.google.android.play.core.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BaseProxy;
import splitinstall.SessionStatesCallback;
import splitinstall.StartInstallCallback;

import java.util.ArrayList;

public final class SplitInstallServiceProxy extends BaseProxy implements ISplitInstallService {
    public SplitInstallServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService", 3);
    }

    @Override
    public final void getSessionStates(String packageName, SessionStatesCallback callback) {
        Parcel data = this.obtainParcel();
        data.writeString(packageName);
        int marker = ParcelCodec.INIT_FLAG;
        // getSessionStates writes only the package name and the callback binder, with no bundle
        // between them.
        data.writeStrongBinder(callback);
        this.sendTransaction(data, 6);
    }

    @Override
    public final void startInstall(String packageName, ArrayList modules, Bundle options, StartInstallCallback callback) {
        Parcel data = this.obtainParcel();
        data.writeString(packageName);
        // The module list goes out as a typed list, count first, ahead of the options bundle, and
        // the service reads it back in that order.
        data.writeTypedList(modules);
        ParcelCodec.writeParcelable(data, options);
        data.writeStrongBinder(callback);
        this.sendTransaction(data, 2);
    }
}
