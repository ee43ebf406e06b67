/*
 * Returns the fragment's arguments bundle on demand and fails at once when none were set.
 */
package net.obdavik.user.ui.service.packages.info;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // A null bundle ends in IllegalStateException naming the fragment through its toString, in
        // the form Fragment <toString> has null arguments.
        throw new IllegalStateException(new StringBuilder("Fragment ").append((Object) fragment).append(" has null arguments").toString());
    }
}
