/*
 * Click listener for the speed test screen whose behavior is fixed at construction by an action
 * code; code 1 is the one attached to the proceed button after a no_issue result.
 */
package speedtest;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import net.obdavik.user.R;
import net.obdavik.user.ui.service.speed.SpeedTestFragment;

import kotlin.jvm.internal.Intrinsics;
import uiutil.NavigationHelper;

public final class SpeedTestClickListener implements View.OnClickListener {
    public final int action;
    public final SpeedTestFragment fragment;

    public SpeedTestClickListener(SpeedTestFragment speedTestFragment, int actionCode) {
        this.action = actionCode;
        this.fragment = speedTestFragment;
    }

    // Action 0 opens the troubleshooting steps, any other action returns to the services screen
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SpeedTestFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens the troubleshooting steps with step 0; the argument travels in the bundle
                // built by ActionSpeedTestToTroubleshooting.
                NavigationHelper.navigateTo(new ActionSpeedTestToTroubleshooting(0), fragment);
                return;
            default:
                SpeedTestFragment speedTestFragment = this.fragment;
                Intrinsics.checkNotNullParameter(speedTestFragment, "this$0");
                // Inclusive false keeps servicesFragment on the stack and pops only what lies
                // above it.
                NavHostFragment.findNavController(speedTestFragment).popBackStack(R.id.servicesFragment, false);
                return;
        }
    }
}
