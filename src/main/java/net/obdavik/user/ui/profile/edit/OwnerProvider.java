/*
 * Returns the fragment it was built with as a no-argument function, so callers can supply that
 * fragment lazily as an owner.
 */
package net.obdavik.user.ui.profile.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** {@code Function0} wrapper for an owner. */
public final class OwnerProvider
        extends Lambda
        implements Function0 {

    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
