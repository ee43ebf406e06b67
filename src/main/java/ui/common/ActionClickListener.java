package ui.common;

import android.view.View;

/**
 * Listener that runs its callback on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;
    public final int type;
    public ActionClickListener(kotlin.jvm.functions.Function0 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    // 0 is the retry action, anything else a plain click action
    @Override
    public final void onClick(View view) {
        // Both cases call callback.invoke(), so the value of type does not change what runs.
        switch (this.type) {
            case 0:
                this.callback.invoke();
                break;
            default:
                this.callback.invoke();
                break;
        }
    }

}
