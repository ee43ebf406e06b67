package app.home.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import net.obdavik.user.ui.home.HomeFragment;

import kotlin.Unit;

/**
 * No-argument callback that forces a home data refresh through the view model.
 */
public final class RefreshHomeAction extends Lambda implements Function0 {

    public final HomeFragment homeFragment;

    public RefreshHomeAction(HomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object b() {
        HomeFragment homeFragment = this.homeFragment;
        int defaultFlags = HomeFragment.DEFAULT_FLAGS;
        HomeRemoteSource viewModel = homeFragment.getViewModel();
        viewModel.getClass();
        // The true argument is passed to HomeRefreshTask on every call from this callback.
        c9.p_2.J(d9.a1_2.v(viewModel), null, 0, new HomeRefreshTask(viewModel, true, null), 3);
        return Unit.INSTANCE;
    }
}
