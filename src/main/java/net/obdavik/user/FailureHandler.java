package net.obdavik.user;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.ResponseWrapper;

import kotlin.Unit;

import uiutil.ViewExtensionsKt;

import net.obdavik.user.databinding.FragmentInstallationRequestBinding;

/**
 * Reports a failed request on the root view; the screen stays open, so the user can try again.
 */
public final class FailureHandler extends Lambda<Unit> implements Function1<ResponseWrapper.Failure, Unit> {
    public final InstallationRequestFragment fragment;

    @Override
    public final Unit invoke(ResponseWrapper.Failure error) {
        Intrinsics.checkNotNullParameter(error, "error");
        LinearLayout linearLayout = ((FragmentInstallationRequestBinding) this.fragment.getBinding()).root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        ViewExtensionsKt.showFailure(linearLayout, error);
        return Unit.INSTANCE;
    }

    public FailureHandler(InstallationRequestFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
