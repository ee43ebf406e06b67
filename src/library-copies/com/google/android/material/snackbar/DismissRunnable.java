package com.google.android.material.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Calls bar.onViewHidden() on the bar it was given when run.
 */
public final class DismissRunnable implements Runnable {
    public final BaseTransientBottomBar bar;

    public DismissRunnable(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void run() {
        this.bar.onViewHidden();
    }
}
