package app.snackbar.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Calls bar.f() on the bar when the hide animation ends, even if cancelled.
 */
public final class HideAnimationEndListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public HideAnimationEndListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.f();
    }
}
