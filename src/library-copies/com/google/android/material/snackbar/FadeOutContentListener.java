/*
 * Runs the content part of a bar's exit. When the bar's animator starts, the message view and, if
 * visible, the action view are reset to full opacity and faded to transparent over 180 ms with no
 * delay. When the animator ends, the bar is told it is hidden.
 */
package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the content out over the bar's animation, then calls bar.onViewHidden(); the int argument is ignored.
 */
public final class FadeOutContentListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public FadeOutContentListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The cast requires bar.contentViewCallback to be a SnackbarContentLayout; otherwise a
        // ClassCastException is thrown before any fade starts.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) this.bar.contentViewCallback;
        snackbarContentLayout.messageView.setAlpha(1.0f);
        snackbarContentLayout.messageView.animate().alpha(0.0f).setDuration(180).setStartDelay(0).start();
        // A hidden action view keeps its current alpha and gets no fade.
        if (snackbarContentLayout.actionView.getVisibility() == View.VISIBLE) {
            snackbarContentLayout.actionView.setAlpha(1.0f);
            snackbarContentLayout.actionView.animate().alpha(0.0f).setDuration(180).setStartDelay(0).start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.onViewHidden();
    }
}
