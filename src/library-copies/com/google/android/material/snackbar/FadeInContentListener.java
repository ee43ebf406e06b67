package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the content in while the bar animates, then calls bar.onViewShown() when the bar's animation ends.
 */
public final class FadeInContentListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public FadeInContentListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Throws ClassCastException if bar.contentViewCallback is not a SnackbarContentLayout.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) this.bar.contentViewCallback;
        snackbarContentLayout.messageView.setAlpha(0.0f);
        // Starts at 0 and reaches full opacity 70 ms later plus 180 ms, so 250 ms after start.
        snackbarContentLayout.messageView.animate().alpha(1.0f).setDuration(180).setStartDelay(70).start();
        // actionView is faded only when shown.
        if (snackbarContentLayout.actionView.getVisibility() == View.VISIBLE) {
            snackbarContentLayout.actionView.setAlpha(0.0f);
            snackbarContentLayout.actionView.animate().alpha(1.0f).setDuration(180).setStartDelay(70).start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.onViewShown();
    }
}
