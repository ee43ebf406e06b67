/*
 * A one-argument callback that shows the error panel of a network-state layout; NetworkStateView
 * hands it to an ApiEvent for the failure case, and the failure value itself is not read.
 */
package net.obdavik.user.ui.custom;

import android.widget.LinearLayout;

import net.obdavik.user.databinding.LytNetworkStateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.ResponseWrapper;

import uiutil.ViewExtensionsKt;

public final class ShowErrorAction extends Lambda implements Function1 {

    /**
     * The layout whose error panel this callback reveals.
     */
    public final LytNetworkStateBinding binding;

    @Override
    public final Object invoke(final Object it) {
        // The cast requires a ResponseWrapper.Failure; an argument of any other type fails here
        // with a ClassCastException.
        Intrinsics.checkNotNullParameter((ResponseWrapper.Failure) it, "it");
        final LinearLayout errorLayout = this.binding.errorLayout;
        Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
        // Only shows the error panel; the spinner, empty panel and root keep whatever visibility
        // they had.
        ViewExtensionsKt.show(errorLayout);
        return Unit.INSTANCE;
    }

    public ShowErrorAction(final LytNetworkStateBinding binding) {
        super(1);
        this.binding = binding;
    }
}
