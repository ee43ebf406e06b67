package app.snackbar.internal;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import accessibility.listeners.g_2;

/**
 * Exposes a dismiss action and calls bar.a() when it is performed.
 */
public final class AccessibilityDelegate extends q0.a_2 {
    public final BaseTransientBottomBar bar;

    public AccessibilityDelegate(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void d(View view, g_2 info) {
        // Fills in the platform defaults before the dismiss action is added.
        this.a.onInitializeAccessibilityNodeInfo(view, info.a);
        // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS
        info.a(1048576);
        info.i(true);
    }

    @Override
    public final boolean g(View view, int i, Bundle bundle) {
        // Only the dismiss action is handled here; every other action goes to the superclass.
        if (i != 1048576) {
            return super.g(view, i, bundle);
        }
        this.bar.a();
        // Returning true reports the action as handled.
        return true;
    }
}
