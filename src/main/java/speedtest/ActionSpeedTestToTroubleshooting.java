/*
 * Describes one navigation from the speed test screen to the troubleshooting steps screen: the
 * fixed action id names the destination, and the step number travels as the only argument. Two
 * instances are equal exactly when their steps match, and hashCode depends on step alone to stay
 * consistent with that.
 */
package speedtest;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import net.obdavik.user.R;

public final class ActionSpeedTestToTroubleshooting implements NavDirections {
    public final int actionId;
    public final int step;

    /**
     * Defaults to step 0, the same as passing 0 to the int constructor.
     */
    public ActionSpeedTestToTroubleshooting() {
        this(0);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("step", this.step);
        return bundle;
    }

    public final String toString() {
        return new StringBuilder("ActionSpeedTestFragmentToTroubleShootingStepsFragment(step=").append(this.step).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSpeedTestToTroubleshooting)) {
            return false;
        }
        return this.step == ((ActionSpeedTestToTroubleshooting) obj).step;
    }

    public final int hashCode() {
        return Integer.hashCode(this.step);
    }

    public ActionSpeedTestToTroubleshooting(int startStep) {
        this.step = startStep;
        this.actionId = R.id.action_speedTestFragment_to_troubleShootingStepsFragment;
    }
}
