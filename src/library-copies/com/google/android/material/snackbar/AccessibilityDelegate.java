/*
 * Makes a bottom bar dismissable through accessibility services. The node info it builds
 * advertises a dismiss action. Performing that action dismisses the bar, and any other action id
 * goes to the superclass.
 */
package com.google.android.material.snackbar;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Exposes the dismiss action and calls bar.dismiss() when it is performed.
 */
public final class AccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final BaseTransientBottomBar bar;

    public AccessibilityDelegate(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The original delegate fills in the unwrapped node first, so the dismiss action and the
        // dismissable flag are added on top of its default info.
        this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, info.mInfo);
        // The dismiss action added here is handled in performAccessibilityAction.
        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
        info.setDismissable(true);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int actionId, Bundle bundle) {
        if (actionId != AccessibilityNodeInfoCompat.ACTION_DISMISS) {
            return super.performAccessibilityAction(view, actionId, bundle);
        }
        this.bar.dismiss();
        // Returning true reports the dismiss action as handled.
        return true;
    }
}
