/*
 * Receives a request key and a bundle and, when the bundle's "update" flag is true, replays the
 * stored protected service click through runDelayed with a delay argument of 1000.
 */
package services.fragment.callbacks;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uiutil.UiHelpersKt;

import net.obdavik.user.ui.service.list.ServicesFragment;

public final class DelayedUpdateListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final ServicesFragment fragment;

    @Override
    public final Unit invoke(String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing "update" key reads as false, so nothing is scheduled.
        if (bundle.getBoolean("update")) {
            UiHelpersKt.runDelayed(1000L, new ProtectedServiceClickHandler(this.fragment));
        }
        return Unit.INSTANCE;
    }

    public DelayedUpdateListener(ServicesFragment servicesFragment) {
        super(2);
        this.fragment = servicesFragment;
    }

}
