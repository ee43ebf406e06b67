package app.home.listeners;

import databinding.FragmentHomeBinding;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.ui.custom.NetworkStateView;
import net.obdavik.user.ui.home.HomeFragment;

import ee.Function1;

import fe.Lambda;

import sd.Unit;

/**
 * Observer for API events; it updates the state view first, then runs the success or failure
 * handler.
 */
public final class HomeEventHandler extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public HomeEventHandler(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object m(Object apiEvent) {
        ApiEvent state = (ApiEvent) apiEvent;
        c2.a_2 _binding = this.homeFragment.binding;
        fe.Intrinsics.b(_binding);
        FragmentHomeBinding paramBinding = (FragmentHomeBinding) _binding;
        NetworkStateView stateView = paramBinding.networkStateView;
        // A null event throws here, before the state view is updated.
        fe.Intrinsics.b(state);
        stateView.setState(state);
        // At most one of these runs, depending on which result the event carries.
        state.getSuccessIfPresent(new HomeResponseHandler(this.homeFragment));
        state.getFailureIfPresent(new HomeFailureHandler(this.homeFragment));
        return Unit.a;
    }
}
