/*
 * Reacts to touch exploration being switched on or off by changing whether a text input layout's
 * end icon is important for accessibility. The layout is reached through the owner, cast to
 * InputHolder, whose views are cast to InputLayoutViews. The icon changes only when an edit text
 * exists and its input type is 0. Listeners built on the same owner compare equal and hash alike.
 */
package androidx.core.view.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.google.android.material.internal.CheckableImageButton;

import java.util.WeakHashMap;

import viewcompat.ViewCompat;
import viewcompat.ViewPropertyHolder;

import inputs.InputHolder;

import textinput.InputLayoutViews;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final InputOwner owner;

    public TouchExplorationListener(InputOwner owner) {
        this.owner = owner;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Both casts throw ClassCastException if the owner or its views are of another type.
        InputLayoutViews layoutViews = (InputLayoutViews) ((InputHolder) this.owner).views;
        TextView editText = layoutViews.editText;
        if (editText == null) {
            return;
        }
        boolean noInputType = true;
        // Any nonzero input type leaves the icon untouched.
        if (editText.getInputType() != 0) {
            noInputType = false;
        }
        if (!noInputType) {
            return;
        }
        // In Android's importance constants 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 2 is NO, so
        // with exploration on the icon is hidden from accessibility services.
        int importance = 1;
        CheckableImageButton checkableImageButton = layoutViews.endIconView;
        if (enabled) {
            importance = 2;
        }
        WeakHashMap<View, ViewPropertyHolder> viewProperties = ViewCompat.viewProperties;
        ViewCompat.AccessibilityImpl.setImportantForAccessibility(checkableImageButton, importance);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener other = (TouchExplorationListener) o;
        return owner.equals(other.owner);
    }

    @Override
    public final int hashCode() {
        return owner.hashCode();
    }
}
