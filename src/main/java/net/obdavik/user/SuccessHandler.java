/*
 * Called by the screen's API event observer with a successful reply; it reads the root view from
 * the screen's binding on each call.
 */
package net.obdavik.user;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.Message;

import kotlin.Unit;

import uiutil.UiHelpersKt;
import uiutil.ViewExtensionsKt;

/** Shows the server's message on the root view, then closes the installation request screen. */
public final class SuccessHandler extends Lambda<Unit> implements Function1<Message, Unit> {
    public final InstallationRequestFragment activity;

    @Override
    public final Unit invoke(Message response) {
        Intrinsics.checkNotNullParameter(response, "it");
        LinearLayout rootView = this.activity.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        String message = response.getMessage();
        // A null message is shown as an empty string rather than passed on.
        ViewExtensionsKt.showSuccess(rootView, message == null ? "" : message, false, 6);
        // The screen closes through FinishCallback after a 1000 ms delay, so the message stays
        // visible for about a second first.
        UiHelpersKt.runDelayed(1000L, new FinishCallback(this.activity));
        return Unit.INSTANCE;
    }

    public SuccessHandler(InstallationRequestFragment activity) {
        super(1);
        this.activity = activity;
    }
}
