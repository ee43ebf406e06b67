/*
 * Shows an API failure on the installation request screen. invoke takes the failure, finds the
 * root view of the screen's binding and passes both to showFailure.
 */
package net.obdavik.user;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.ResponseWrapper;

import kotlin.Unit;

import uiutil.ViewExtensionsKt;

public final class FailureHandler extends Lambda<Unit> implements Function1<ResponseWrapper.Failure, Unit> {
    public final InstallationRequestFragment activity;

    @Override
    public final Unit invoke(ResponseWrapper.Failure error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The binding is fetched on each call rather than stored, so the current view tree is
        // used.
        LinearLayout rootView = this.activity.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        ViewExtensionsKt.showFailure(rootView, error);
        return Unit.INSTANCE;
    }

    public FailureHandler(InstallationRequestFragment activity) {
        super(1);
        this.activity = activity;
    }
}
