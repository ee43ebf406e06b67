package app.snackbar.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the content out over the bar's animation, then calls bar.e(); the int argument is ignored.
 */
public final class FadeOutContentListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public FadeOutContentListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) this.bar.d;
        // Reset to opaque first so the fade always runs the full 1 to 0 range.
        snackbarContentLayout.l.setAlpha(1.0f);
        // No delay, so the fade out ends 180 ms after the bar animation starts.
        snackbarContentLayout.l.animate().alpha(0.0f).setDuration(180).setStartDelay(0).start();
        if (snackbarContentLayout.m.getVisibility() == 0) {
            snackbarContentLayout.m.setAlpha(1.0f);
            snackbarContentLayout.m.animate().alpha(0.0f).setDuration(180).setStartDelay(0).start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.e();
    }
}
