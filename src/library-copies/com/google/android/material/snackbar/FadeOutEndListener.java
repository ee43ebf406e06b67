package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Ends each exit animation by calling bar.onViewHidden(); the int constructor argument is ignored.
 */
public final class FadeOutEndListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    /**
     * The int is neither stored nor read, so any value gives the same listener.
     */
    public FadeOutEndListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.bar = baseTransientBottomBar;
    }

    /**
     * Runs on every animation end, including an end caused by cancelling.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        // The bar gets onViewHidden() every time this runs.
        this.bar.onViewHidden();
    }
}
