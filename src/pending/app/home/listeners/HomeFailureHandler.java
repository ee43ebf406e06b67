package app.home.listeners;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import databinding.FragmentHomeBinding;

import ee.Function1;

import fe.Lambda;

import net.obdavik.models.ResponseWrapper;
import net.obdavik.user.ui.home.HomeFragment;

import sd.Unit;

import uiutil.ViewExtensionsKt;

/**
 * Shows a failure message on the home screen root view.
 */
public final class HomeFailureHandler extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public HomeFailureHandler(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object m(Object error) {
        ResponseWrapper.Failure failure = (ResponseWrapper.Failure) error;
        fe.Intrinsics.e(failure, "error");
        c2.a_2 _binding = this.homeFragment.binding;
        // Throws if the view binding was already cleared, so it must only run while the view
        // exists.
        fe.Intrinsics.b(_binding);
        FragmentHomeBinding paramBinding = (FragmentHomeBinding) _binding;
        CoordinatorLayout root = paramBinding.root;
        fe.Intrinsics.d(root, "getRoot(...)");
        ViewExtensionsKt.showFailure(root, failure);
        return Unit.a;
    }
}
