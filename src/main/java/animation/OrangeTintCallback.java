/*
 * Supplies Lottie with a colour filter: each time the animation asks for a value, getValue reads
 * the orange colour through the fragment's context and returns a new source-atop filter of it.
 */
package animation;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import net.obdavik.user.R;

/**
 * Colour filter for a screen's Lottie animation: every layer is drawn in the app's orange.
 */
public final class OrangeTintCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final int kind;
    public final Fragment fragment;

    public OrangeTintCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        // requireContext throws if the fragment is not attached, so Lottie must only ask while it
        // is; SRC_ATOP keeps each layer's shape and replaces its colour.
        return new PorterDuffColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.obdavik_orange), PorterDuff.Mode.SRC_ATOP);
    }
}
