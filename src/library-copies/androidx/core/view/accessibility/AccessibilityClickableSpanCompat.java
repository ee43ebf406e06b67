package androidx.core.view.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that forwards a click as an accessibility action on the target node, tagged with
 * the span's id.
 */
public final class AccessibilityClickableSpanCompat extends ClickableSpan {
    public final AccessibilityNodeInfoCompat nodeInfoCompat;
    public final int action;
    public final int id;

    /**
     * spanId is the only value that tells apart spans sharing the same node and action when the
     * action arrives.
     */
    public AccessibilityClickableSpanCompat(int spanId, AccessibilityNodeInfoCompat nodeInfoCompat, int action) {
        this.id = spanId;
        this.nodeInfoCompat = nodeInfoCompat;
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The receiving action uses this id to tell which span was activated.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.id);
        // The action runs on the wrapped platform node; the clicked view passed in is not used.
        this.nodeInfoCompat.mInfo.performAction(this.action, bundle);
    }
}
