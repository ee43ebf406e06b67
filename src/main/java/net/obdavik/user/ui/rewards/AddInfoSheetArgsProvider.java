/*
 * Supplies the host fragment's arguments Bundle to the navigation-argument lazy and refuses to
 * return null.
 */
package net.obdavik.user.ui.rewards;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddInfoSheetArgsProvider extends Lambda implements Function0 {
    public final Fragment hostFragment;

    public AddInfoSheetArgsProvider(final Fragment hostFragment) {
        super(0);
        this.hostFragment = hostFragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.hostFragment.getArguments();
        // A fragment shown without arguments fails here with an IllegalStateException naming the
        // fragment, rather than with a later null dereference.
        if (arguments == null) {
            throw new IllegalStateException(new StringBuilder("Fragment ").append(this.hostFragment)
                    .append(" has null arguments").toString());
        } else {
            return arguments;
        }
    }
}
