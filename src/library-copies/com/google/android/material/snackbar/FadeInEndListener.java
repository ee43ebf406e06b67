package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Calls bar.onViewShown() on the bar when the entry animation ends, even if cancelled.
 */
public final class FadeInEndListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public FadeInEndListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // AnimatorListenerAdapter also gets onAnimationEnd after a cancel, so onViewShown() still
        // runs when the entry is cut short.
        this.bar.onViewShown();
    }
}
