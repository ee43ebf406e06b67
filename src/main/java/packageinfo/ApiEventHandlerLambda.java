/*
 * Kotlin one-argument function object that handles each API event for the package info screen. It
 * first passes the event to the network state view, then passes a ManagerBindLambda for the same
 * fragment to getSuccessIfPresent, which receives any success value as a Manager.
 */
package packageinfo;

import androidx.viewbinding.ViewBinding;

import net.obdavik.user.databinding.FragmentPackageInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.ui.custom.NetworkStateView;
import net.obdavik.user.ui.service.packages.info.PackageInfoFragment;

public final class ApiEventHandlerLambda extends Lambda implements Function1 {
    public final PackageInfoFragment fragment;

    public ApiEventHandlerLambda(PackageInfoFragment packageInfoFragment) {
        super(1);
        this.fragment = packageInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiEvent apiEvent = (ApiEvent) obj;
        // The binding is read at call time, so this handler must only run while the fragment's
        // binding is non-null, or checkNotNull throws.
        ViewBinding viewBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        NetworkStateView networkStateView = ((FragmentPackageInfoBinding) viewBinding).networkStateView;
        Intrinsics.checkNotNull(apiEvent);
        // The state view is updated before the success callback, so it reflects every event,
        // including ones without a success value.
        networkStateView.setState(apiEvent);
        apiEvent.getSuccessIfPresent(new ManagerBindLambda(this.fragment));
        return Unit.INSTANCE;
    }
}
