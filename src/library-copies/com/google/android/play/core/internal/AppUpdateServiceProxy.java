/*
 * Client side of the app-update binder service. requestUpdateInfo packs the package name, the
 * options bundle and the callback binder into a parcel, then sends it as transaction code 2.
 */
package com.google.android.play.core.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.play.core.appupdate.InstallCallback;
import binder.BaseProxy;

public final class AppUpdateServiceProxy extends BaseProxy implements IAppUpdateService {
    public AppUpdateServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService", 3);
    }

    @Override
    public final void requestUpdateInfo(String packageName, Bundle options, InstallCallback callback) {
        // The writes must stay in this order, because the service reads the parcel back field by
        // field in the same sequence.
        Parcel data = obtainParcel();
        data.writeString(packageName);
        ParcelCodec.writeParcelable(data, options);
        data.writeStrongBinder(callback);
        this.sendTransaction(data, 2);
    }
}
