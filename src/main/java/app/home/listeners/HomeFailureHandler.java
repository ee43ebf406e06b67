/*
 * Shows a failed home response by passing it to showFailure together with the root
 * CoordinatorLayout of the fragment's binding.
 */
package app.home.listeners;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.obdavik.user.databinding.FragmentHomeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import net.obdavik.models.ResponseWrapper;
import net.obdavik.user.ui.home.HomeFragment;

import kotlin.Unit;

import uiutil.ViewExtensionsKt;

public final class HomeFailureHandler extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public HomeFailureHandler(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object error) {
        // Any value other than ResponseWrapper.Failure throws ClassCastException. A null passes
        // the cast but is rejected by the parameter check that follows.
        ResponseWrapper.Failure failure = (ResponseWrapper.Failure) error;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failure, "error");
        androidx.viewbinding.ViewBinding viewBinding = this.homeFragment.binding;
        // The binding must still exist; if it has been cleared, this throws NullPointerException.
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        FragmentHomeBinding homeBinding = (FragmentHomeBinding) viewBinding;
        CoordinatorLayout root = homeBinding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewExtensionsKt.showFailure(root, failure);
        return Unit.INSTANCE;
    }
}
