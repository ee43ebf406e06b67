package speedtest;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;

import app.i_2;
import app.r_2;

import net.obdavik.user.ui.service.speed.SpeedTestFragment;

import databinding.FragmentSpeedTestBinding;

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
        ViewBinding viewBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentSpeedTestBinding) viewBinding).webView.setEnabled(false);
        // A unit containing & is skipped with no animation.
        if (r_2.i0(unit, "&", false)) {
            return;
        }
        SpeedTestFragment speedTestFragment = this.fragment;
        float f = speedTestFragment.downloadSpeed;
        Float parsedSpeed = null;
        try {
            // Parsing runs only after the check passes; any NumberFormatException still leaves the
            // value null.
            if (i_2.a.b(speed)) {
                parsedSpeed = Float.parseFloat(speed);
            }
        } catch (NumberFormatException unused) {
        }
        // Animate from the last shown value to the new reading, or to 0 when it is not a number
        speedTestFragment.animator = ValueAnimator.ofFloat(f, parsedSpeed != null ? parsedSpeed.floatValue() : 0.0f);
        // The 500 ms duration matches the polling interval, so each animation ends before the next
        // reading.
        this.fragment.animator.setDuration(500L);
        this.fragment.animator.setInterpolator(new DecelerateInterpolator());
        SpeedTestFragment speedTestFragment2 = this.fragment;
        speedTestFragment2.animator.addUpdateListener(new SpeedAnimatorUpdateListener(speedTestFragment2, unit, speed));
        this.fragment.animator.start();
    }

    @JavascriptInterface
    public final void testCompleted() {
        // JavaScript interface calls do not arrive on the main thread, so completion is posted to
        // the main looper.
        new Handler(Looper.getMainLooper()).post(new androidx.activity.b_2(16, this.fragment));
    }
}
