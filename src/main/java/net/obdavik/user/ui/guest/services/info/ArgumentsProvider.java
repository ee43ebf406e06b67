/*
 * Supplies a fragment's arguments bundle, failing with an error when the fragment has none.
 */
package net.obdavik.user.ui.guest.services.info;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Fragment ");
        sb.append(this.fragment);
        sb.append(" has null arguments");
        // Thrown for a null bundle so the arguments reader never receives null; the message
        // includes the fragment's string form.
        throw new IllegalStateException(sb.toString());
    }
}
