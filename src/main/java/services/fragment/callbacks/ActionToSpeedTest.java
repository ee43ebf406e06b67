/*
 * Navigation directions from the services screen to the speed test screen, optionally carrying an
 * array of ping results; the no-argument constructor passes null.
 */
package services.fragment.callbacks;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;
import net.obdavik.user.model.dto.PingResultArgs;



public final class ActionToSpeedTest implements NavDirections {

    public final PingResultArgs[] troubleshootingResults;
    public final int actionId;

    public ActionToSpeedTest() {
        this(null);
    }

    public ActionToSpeedTest(PingResultArgs[] troubleshootingResults) {
        this.troubleshootingResults = troubleshootingResults;
        this.actionId = R.id.action_servicesFragment_to_speedTestFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToSpeedTest)) {
            return false;
        }
        // areEqual falls back to Object.equals, which for arrays is identity: two directions are
        // equal only when both arrays are null or are the same array object, even if another array
        // holds equal elements.
        if (!Intrinsics.areEqual(this.troubleshootingResults, ((ActionToSpeedTest) other).troubleshootingResults)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PingResultArgs[] pingResultArgsArr = this.troubleshootingResults;
        // A null array hashes to 0; otherwise the hash follows the elements, which stays
        // consistent with the identity-based equals because the same array always gives the same
        // hash.
        if (pingResultArgsArr == null) {
            return 0;
        }
        return Arrays.hashCode(pingResultArgsArr);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the elements, or "null" for a null array.
        return "ActionServicesFragmentToSpeedTestFragment(troubleshootingResults=" + Arrays.toString(this.troubleshootingResults) + ')';
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Storing PingResultArgs[] as a Parcelable[] requires PingResultArgs to implement
        // Parcelable. A null array is stored as null under the key.
        result.putParcelableArray("troubleshooting_results", this.troubleshootingResults);
        return result;
    }

    @Override

    public final int getActionId() {
        return this.actionId;
    }
}
