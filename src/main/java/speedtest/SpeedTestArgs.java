package speedtest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import net.obdavik.user.model.dto.PingResultArgs;

/**
 * Arguments of the speed test screen: the ping results of a troubleshooting run, or null when the
 * screen is opened on its own.
 */
public final class SpeedTestArgs implements NavArgs {
    public final PingResultArgs[] troubleshootingResults;

    public SpeedTestArgs(PingResultArgs[] troubleshootingResults) {
        this.troubleshootingResults = troubleshootingResults;
    }

    public final PingResultArgs[] getTroubleshootingResults() {
        return this.troubleshootingResults;
    }

    public static final SpeedTestArgs fromBundle(Bundle bundle) {
        // Needed so the PingResultArgs items can be recreated from the bundle.
        bundle.setClassLoader(SpeedTestArgs.class.getClassLoader());
        // A parcelled array comes back as Parcelable[], so its items are copied into a typed array.
        Parcelable[] parcelables = bundle.getParcelableArray("troubleshooting_results");
        // A missing key and a null array both give null results.
        if (parcelables == null) {
            return new SpeedTestArgs(null);
        }
        PingResultArgs[] results = new PingResultArgs[parcelables.length];
        // Throws ArrayStoreException if any item is not a PingResultArgs.
        System.arraycopy(parcelables, 0, results, 0, parcelables.length);
        return new SpeedTestArgs(results);
    }
}
