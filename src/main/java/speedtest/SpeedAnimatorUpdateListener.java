/*
 * On each animator frame, passes the animated float to the gauge together with the final reading
 * parsed from the speed text and the unit. It also stores the frame's value as the fragment's
 * downloadSpeed. Frames that arrive after the binding is cleared are dropped.
 */
package speedtest;

import android.animation.ValueAnimator;

import kotlin.text.StringsKt;

import net.obdavik.user.databinding.FragmentSpeedTestBinding;
import net.obdavik.user.ui.service.speed.SpeedTestFragment;

/**
 * Moves the gauge towards a new reading: the arc follows the animated value, the centre shows the
 * reading with its unit.
 */
public final class SpeedAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpeedTestFragment fragment;
    public final String unit;
    public final String speed;

    public SpeedAnimatorUpdateListener(SpeedTestFragment speedTestFragment, String unit, String speed) {
        this.fragment = speedTestFragment;
        this.unit = unit;
        this.speed = speed;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, as ofFloat does; any other type fails this cast.
        float value = ((Float) animator.getAnimatedValue()).floatValue();
        FragmentSpeedTestBinding binding = this.fragment.binding;
        if (binding == null) {
            return;
        }
        // Speed text that is not a number falls back to the frame value, so both gauge arguments
        // are equal.
        Float reading = StringsKt.toFloatOrNull(this.speed);
        binding.gv.setValue(value, reading != null ? reading.floatValue() : value, this.unit);
        // Holds the animated value rather than the parsed reading, so mid-animation it is an
        // intermediate figure.
        this.fragment.downloadSpeed = value;
    }
}
