/*
 * Zero-argument callback that, when run, calls loadHome(true) on the fragment's view model and
 * returns Unit for its Kotlin caller.
 */
package app.home.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import net.obdavik.user.ui.home.HomeFragment;

import kotlin.Unit;

public final class RefreshHomeAction extends Lambda implements Function0 {

    public final HomeFragment homeFragment;

    public RefreshHomeAction(HomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        HomeFragment homeFragment = this.homeFragment;
        // The view model is fetched on each run, not when the action is constructed.
        HomeViewModel viewModel = homeFragment.getViewModel();
        // A retry always asks the server again.
        viewModel.loadHome(true);
        return Unit.INSTANCE;
    }
}
