/*
 * A one-argument callback that hides the root of a network-state layout and ignores whatever value
 * it receives; NetworkStateView hands it to an ApiEvent for the success case.
 */
package net.obdavik.user.ui.custom;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.obdavik.user.databinding.LytNetworkStateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uiutil.ViewExtensionsKt;

public final class HideRootAction extends Lambda implements Function1 {

    /**
     * The layout whose root this callback hides; fixed at construction.
     */
    public final LytNetworkStateBinding binding;

    @Override
    public final Object invoke(final Object o) {
        final ConstraintLayout root = this.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewExtensionsKt.hide(root);
        return Unit.INSTANCE;
    }

    public HideRootAction(final LytNetworkStateBinding binding) {
        super(1);
        this.binding = binding;
    }
}
