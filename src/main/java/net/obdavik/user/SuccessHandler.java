package net.obdavik.user;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.Message;

import kotlin.Unit;

import uiutil.UiHelpersKt;
import uiutil.ViewExtensionsKt;

import net.obdavik.user.databinding.FragmentInstallationRequestBinding;

public final class SuccessHandler extends Lambda<Unit> implements Function1<Message, Unit> {
    public final InstallationRequestFragment fragment;

    @Override
    public final Unit invoke(Message response) {
        Intrinsics.checkNotNullParameter(response, "it");
        // Shows the message on the root view; a null message is shown as an empty string.
        LinearLayout linearLayout = ((FragmentInstallationRequestBinding) this.fragment.getBinding()).root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        String message = response.getMessage();
        ViewExtensionsKt.showSuccess(linearLayout, message == null ? "" : message, false, 6);
        // The screen closes one second after success, so the message is visible for that time.
        UiHelpersKt.runDelayed(1000L, new FinishCallback(this.fragment));
        return Unit.INSTANCE;
    }

    public SuccessHandler(InstallationRequestFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
