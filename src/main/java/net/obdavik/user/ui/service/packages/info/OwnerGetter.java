/*
 * Returns the fragment it was built with, making that fragment the view model owner once wrapped
 * by StoreOwnerGetter.
 */
package net.obdavik.user.ui.service.packages.info;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public OwnerGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
