package app.home.listeners;

import android.os.Bundle;

import ee.Function2;

import fe.Lambda;

import net.obdavik.user.ui.home.HomeFragment;

import sd.Unit;

/**
 * Fragment result callback; the request key is ignored and only the "update" flag in the bundle
 * matters.
 */
public final class UpdateResultHandler extends Lambda implements Function2 {

    public final HomeFragment homeFragment;

    public UpdateResultHandler(HomeFragment homeFragment) {
        super(2);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object j(Object p0_id, Object bundleObj) {
        String requestKey = (String) p0_id;
        Bundle bundle = (Bundle) bundleObj;
        fe.Intrinsics.e(requestKey, "<anonymous parameter 0>");
        fe.Intrinsics.e(bundle, "bundle");
        // A missing "update" key reads as false, so no refresh is started.
        if (bundle.getBoolean("update")) {
            HomeFragment homeFragment = this.homeFragment;
            int defaultFlags = HomeFragment.DEFAULT_FLAGS;
            HomeRemoteSource viewModel = homeFragment.getViewModel();
            viewModel.getClass();
            c9.p_2.J(d9.a1_2.v(viewModel), null, 0, new HomeRefreshTask(viewModel, true, null), 3);
        }
        return Unit.a;
    }
}
