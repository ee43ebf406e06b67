package speedtest;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;

import kotlin.text.StringsKt;

import net.obdavik.user.model.dto.PingResultArgs;
import net.obdavik.user.ui.service.speed.SpeedTestFragment;

import net.obdavik.user.databinding.FragmentSpeedTestBinding;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the calls made by the script injected by the page client.
 */
public final class SpeedTestJsBridge {
    public final SpeedTestFragment fragment;

    public SpeedTestJsBridge(SpeedTestFragment speedTestFragment) {
        Intrinsics.checkNotNullParameter(speedTestFragment, "this$0");
        this.fragment = speedTestFragment;
    }

    @JavascriptInterface
    public final void processContent(String speed, String unit) {
        Intrinsics.checkNotNullParameter(speed, "speed");
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Page calls arrive on the bridge's own thread; views and animators belong to the main one.
        new Handler(Looper.getMainLooper()).post(() -> showReading(speed, unit));
    }

    private void showReading(String speed, String unit) {
        ViewBinding viewBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentSpeedTestBinding) viewBinding).webView.setEnabled(false);
        // A unit containing & is skipped with no animation.
        if (StringsKt.contains(unit, "&", false)) {
            return;
        }
        SpeedTestFragment speedTestFragment = this.fragment;
        float f = speedTestFragment.downloadSpeed;
        // A reading that is not a number leaves the value null.
        Float parsedSpeed = StringsKt.toFloatOrNull(speed);
        // Animate from the last shown value to the new reading, or to 0 when it is not a number
        speedTestFragment.animator = ValueAnimator.ofFloat(f, parsedSpeed != null ? parsedSpeed.floatValue() : 0.0f);
        // The 500 ms duration matches the polling interval, so each animation ends before the next
        // reading.
        this.fragment.animator.setDuration(500L);
        this.fragment.animator.setInterpolator(new DecelerateInterpolator());
        this.fragment.animator.addUpdateListener(new SpeedAnimatorUpdateListener(this.fragment, unit, speed));
        this.fragment.animator.start();
        // The latency shown beside the gauge is the average ping to the last host of the
        // troubleshooting run that opened this screen.
        PingResultArgs[] results = this.fragment.navArgs.getValue().getTroubleshootingResults();
        if (results != null && results.length > 0) {
            Double ping = StringsKt.toDoubleOrNull(results[results.length - 1].getPing());
            if (ping != null) {
                ((SpeedTestViewModel) this.fragment.speedViewModel.getValue()).latency.setValue(Math.round(ping.doubleValue()));
            }
        }
    }

    @JavascriptInterface
    public final void testCompleted() {
        // JavaScript interface calls do not arrive on the main thread, so completion is posted to
        // the main looper.
        new Handler(Looper.getMainLooper()).post(this.fragment::onTestCompleted);
    }
}
