/*
 * Observer for home API events. It shows each event on the network state view, then offers the
 * event's success payload to HomeResponseHandler and its failure to HomeFailureHandler. The
 * fragment's view binding must be present when an event arrives.
 */
package app.home.listeners;

import net.obdavik.user.databinding.FragmentHomeBinding;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.ui.custom.NetworkStateView;
import net.obdavik.user.ui.home.HomeFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HomeEventHandler extends Lambda implements Function1 {

    public final HomeFragment homeFragment;

    public HomeEventHandler(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object apiEvent) {
        ApiEvent state = (ApiEvent) apiEvent;
        androidx.viewbinding.ViewBinding viewBinding = this.homeFragment.binding;
        // Throws NullPointerException if the fragment's binding has already been cleared.
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        FragmentHomeBinding homeBinding = (FragmentHomeBinding) viewBinding;
        NetworkStateView stateView = homeBinding.networkStateView;
        // A null event throws here, before the state view is updated.
        kotlin.jvm.internal.Intrinsics.checkNotNull(state);
        stateView.setState(state);
        // Both handlers get a fresh instance on each event, and the event itself decides which of
        // them runs.
        state.getSuccessIfPresent(new HomeResponseHandler(this.homeFragment));
        state.getFailureIfPresent(new HomeFailureHandler(this.homeFragment));
        return Unit.INSTANCE;
    }
}
