package app.snackbar.internal;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import q0.f1_2;
import q0.x_2;

/**
 * Stores three inset values on the bar, then calls bar.i().
 */
public final class WindowInsetsListener implements x_2 {
    public final BaseTransientBottomBar bar;

    public WindowInsetsListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final f1_2 a(View view, f1_2 insets) {
        this.bar.h = insets.a();
        this.bar.i = insets.b();
        this.bar.j = insets.c();
        // Called after all three fields are set, so it sees one consistent set of insets.
        this.bar.i();
        // Returns the same insets object it received.
        return insets;
    }
}
