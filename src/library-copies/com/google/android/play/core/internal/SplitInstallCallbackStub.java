/*
 * Receives callbacks from the split-install service and turns each transaction code into an
 * action. Codes 2 and 7 forward their data to onSessionResult or onSessionStates. Every other
 * handled code finishes the owner's connection and logs the event, and code 6 also fails the
 * callback's task. Those codes cast this object to SplitInstallCallback, so instances must be of
 * that subclass.
 */
package com.google.android.play.core.internal;

import android.os.Bundle;
import android.os.Parcel;

import binder.BaseStub;
import splitinstall.InstallFailure;
import splitinstall.SplitInstallCallback;
import splitinstall.SplitInstallClient;

public abstract class SplitInstallCallbackStub extends BaseStub implements ISplitInstallServiceCallback {
    public SplitInstallCallbackStub() {
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback", 3);
    }

    // Bundles that are not used are still read so the parcel is consumed in order.
    @Override
    public final boolean dispatchTransaction(Parcel data, int code) {
        // Each case reads exactly the fields sent for its code, in order: for 2 to 5 an int
        // session id and then a bundle, for 6 and for 8 to 13 a bundle alone, and for 7 a list of
        // bundles.
        switch (code) {
            case 2: {
                this.onSessionResult(data.readInt(), ParcelCodec.createParcelable(data, Bundle.CREATOR));
                return true;
            }
            // Cases 3 to 5 differ only in the logged label. Each finishes the owner's connection
            // and logs the session id, so session id 12 is logged as onCompleteInstall(12).
            case 3: {
                int sessionId = data.readInt();
                Bundle bundle = ParcelCodec.createParcelable(data, Bundle.CREATOR);
                ((SplitInstallCallback) this).owner.connection.finish();
                SplitInstallClient.LOGGER.log(4, "onCompleteInstall(%d)", new Object[]{sessionId});
                return true;
            }
            case 4: {
                int sessionId = data.readInt();
                Bundle bundle = ParcelCodec.createParcelable(data, Bundle.CREATOR);
                ((SplitInstallCallback) this).owner.connection.finish();
                SplitInstallClient.LOGGER.log(4, "onCancelInstall(%d)", new Object[]{sessionId});
                return true;
            }
            case 5: {
                int sessionId = data.readInt();
                Bundle bundle = ParcelCodec.createParcelable(data, Bundle.CREATOR);
                ((SplitInstallCallback) this).owner.connection.finish();
                SplitInstallClient.LOGGER.log(4, "onGetSession(%d)", new Object[]{sessionId});
                return true;
            }
            case 6: {
                Bundle bundle = ParcelCodec.createParcelable(data, Bundle.CREATOR);
                // The cast needs this object to be a SplitInstallCallback; any other subclass
                // throws ClassCastException here.
                SplitInstallCallback callback = (SplitInstallCallback) this;
                callback.owner.connection.finish();
                // Bundle.getInt returns 0 when there is no error_code entry, so the failure then
                // carries code 0.
                int errorCode = bundle.getInt("error_code");
                // Only this case logs at level 6; every other case logs at level 4.
                SplitInstallClient.LOGGER.log(6, "onError(%d)", new Object[]{errorCode});
                // This is the only place in the switch that touches callback.task.
                callback.task.fail(new InstallFailure(errorCode));
                return true;
            }
            case 7: {
                // createTypedArrayList reads a count and then that many Bundles, matching a typed
                // list written by the sender.
                this.onSessionStates(data.createTypedArrayList(Bundle.CREATOR));
                return true;
            }
            // Codes 8 to 13 carry no session id; each one reads its bundle, finishes the
            // connection and logs a fixed label.
            case 8: {
                Bundle bundle = ParcelCodec.createParcelable(data, Bundle.CREATOR);
                ((SplitInstallCallback) this).owner.connection.finish();
                SplitInstallClient.LOGGER.log(4, "onDeferredUninstall", new Object[0]);
                return true;
            }
            case 9: {
                Bundle bundle = ParcelCodec.createParcelable(data, Bundle.CREATOR);
                ((SplitInstallCallback) this).owner.connection.finish();
                SplitInstallClient.LOGGER.log(4, "onDeferredInstall", new Object[0]);
                return true;
            }
            case 10: {
                Bundle bundle = ParcelCodec.createParcelable(data, Bundle.CREATOR);
                ((SplitInstallCallback) this).owner.connection.finish();
                SplitInstallClient.LOGGER.log(4, "onGetSplitsForAppUpdate", new Object[0]);
                return true;
            }
            case 11: {
                Bundle bundle = ParcelCodec.createParcelable(data, Bundle.CREATOR);
                ((SplitInstallCallback) this).owner.connection.finish();
                SplitInstallClient.LOGGER.log(4, "onCompleteInstallForAppUpdate", new Object[0]);
                return true;
            }
            case 12: {
                Bundle bundle = ParcelCodec.createParcelable(data, Bundle.CREATOR);
                ((SplitInstallCallback) this).owner.connection.finish();
                SplitInstallClient.LOGGER.log(4, "onDeferredLanguageInstall", new Object[0]);
                return true;
            }
            case 13: {
                Bundle bundle = ParcelCodec.createParcelable(data, Bundle.CREATOR);
                ((SplitInstallCallback) this).owner.connection.finish();
                SplitInstallClient.LOGGER.log(4, "onDeferredLanguageUninstall", new Object[0]);
                return true;
            }
            default: {
                // Returning false tells the caller the code was not handled; every code outside 2
                // to 13 ends up here.
                return false;
            }
        }
    }
}
