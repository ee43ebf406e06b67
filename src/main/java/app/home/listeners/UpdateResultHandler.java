/*
 * Fragment-result callback for the home screen. When the result bundle holds update set to true,
 * it calls loadHome(true) on the view model; any other result does nothing.
 */
package app.home.listeners;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import net.obdavik.user.ui.home.HomeFragment;

import kotlin.Unit;

public final class UpdateResultHandler extends Lambda<Unit> implements Function2<String, Bundle, Unit> {

    public final HomeFragment homeFragment;

    public UpdateResultHandler(HomeFragment homeFragment) {
        super(2);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Unit invoke(String requestKey, Bundle bundle) {
        // The request key is only checked for null and is not used otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getBoolean returns false for a missing key, so a result without the update flag skips
        // the reload.
        if (bundle.getBoolean("update")) {
            HomeFragment homeFragment = this.homeFragment;
            HomeViewModel viewModel = homeFragment.getViewModel();
            viewModel.loadHome(true);
        }
        return Unit.INSTANCE;
    }
}
