/*
 * Keeps a bar's margins in step with the system window insets. Each insets dispatch copies the
 * bottom, left and right system window insets onto the bar, then has the bar recompute its
 * margins.
 */
package com.google.android.material.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Stores three inset values on the bar, then calls bar.updateMargins().
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final BaseTransientBottomBar bar;

    public WindowInsetsListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.bar.extraBottomMarginWindowInset = insets.getSystemWindowInsetBottom();
        this.bar.extraLeftMarginWindowInset = insets.getSystemWindowInsetLeft();
        this.bar.extraRightMarginWindowInset = insets.getSystemWindowInsetRight();
        // updateMargins() runs only after all three fields are written, so it reads one consistent
        // set. The insets are returned unchanged, not consumed.
        this.bar.updateMargins();
        return insets;
    }
}
