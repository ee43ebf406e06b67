package net.obdavik.user;

import android.widget.LinearLayout;

import ee.Function1;

import fe.Intrinsics;
import fe.Lambda;

import net.obdavik.models.ResponseWrapper;

import sd.Unit;

import uiutil.ViewExtensionsKt;

import databinding.FragmentInstallationRequestBinding;

/**
 * Reports a failed request on the root view; the screen stays open, so the user can try again.
 */
public final class FailureHandler extends Lambda implements Function1<ResponseWrapper.Failure, Unit> {
    public final InstallationRequestFragment fragment;

    @Override
    public final Unit invoke(ResponseWrapper.Failure error) {
        Intrinsics.e(error, "error");
        LinearLayout linearLayout = ((FragmentInstallationRequestBinding) this.fragment.getBinding()).root;
        Intrinsics.d(linearLayout, "getRoot(...)");
        ViewExtensionsKt.showFailure(linearLayout, error);
        return Unit.INSTANCE;
    }

    public FailureHandler(InstallationRequestFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
