/*
 * Navigation directions for the move from the troubleshooting screen to the speed test screen,
 * carrying an optional array of ping results. The action id is fixed in the constructor, and the
 * array is packed into the arguments bundle under a single key.
 */
package app.troubleshooting;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;
import net.obdavik.user.model.dto.PingResultArgs;

public final class ActionToSpeedTest implements NavDirections {
    public final PingResultArgs[] pingResults;
    public final int actionId;

    /**
     * Passes a null array, so the bundle holds null under the results key and hashCode returns 0.
     */
    public ActionToSpeedTest() {
        this((PingResultArgs[]) null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToSpeedTest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pingResults, ((ActionToSpeedTest) obj).pingResults)) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null array is stored as a null value under this key rather than being left out.
        bundle.putParcelableArray("troubleshooting_results", this.pingResults);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final int hashCode() {
        PingResultArgs[] resultArgs = this.pingResults;
        if (resultArgs == null) {
            return 0;
        }
        return Arrays.hashCode(resultArgs);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints null for a null array, so the text then ends in "=null)".
        StringBuilder builder = new StringBuilder("ActionTroubleShootingFragmentToSpeedTestFragment(troubleshootingResults=");
        builder.append(Arrays.toString(this.pingResults));
        builder.append(')');
        return builder.toString();
    }

    public ActionToSpeedTest(PingResultArgs[] resultArgs) {
        this.pingResults = resultArgs;
        this.actionId = R.id.action_troubleShootingFragment_to_speedTestFragment;
    }
}
