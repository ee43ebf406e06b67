/*
 * Function that returns the fragment it was built with, used to produce the owner for a lazily
 * scoped view model.
 */
package net.obdavik.user.ui.guest.services;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        // Returns the same instance on every call; no lookup is done.
        return this.fragment;
    }
}
