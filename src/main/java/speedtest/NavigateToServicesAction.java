/*
 * Zero-argument callback that returns the fragment's navigation stack to the services screen.
 */
package speedtest;

import androidx.navigation.fragment.NavHostFragment;

import net.obdavik.user.R;
import net.obdavik.user.ui.service.speed.SpeedTestFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToServicesAction extends Lambda implements Function0 {
    public final SpeedTestFragment fragment;

    public NavigateToServicesAction(SpeedTestFragment speedTestFragment) {
        super(0);
        this.fragment = speedTestFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // With inclusive false, every destination above servicesFragment is popped and
        // servicesFragment itself stays on top; if it is not on the stack, nothing is popped.
        NavHostFragment.findNavController(this.fragment).popBackStack(R.id.servicesFragment, false);
        return Unit.INSTANCE;
    }
}
