/*
 * Android bound service whose every bind returns the binder of a NullAccountAuthenticator built
 * around this service.
 */
package net.obdavik.user.common.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

import account.NullAccountAuthenticator;

public final class AuthenticatorService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        // A new authenticator is made on each bind, and the binder it gives is checked for null
        // before it is handed back.
        NullAccountAuthenticator nullAccountAuthenticator = new NullAccountAuthenticator(this);
        IBinder iBinder = nullAccountAuthenticator.getIBinder();
        Intrinsics.checkNotNullExpressionValue(iBinder, "getIBinder(...)");
        return iBinder;
    }
}
