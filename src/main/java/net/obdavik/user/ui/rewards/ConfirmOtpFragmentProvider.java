/*
 * Function0 that returns the fragment it was given; ConfirmOtpFragment uses it as the first link
 * when resolving the owner of its view model.
 */
package net.obdavik.user.ui.rewards;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmOtpFragmentProvider extends Lambda implements Function0 {
    public final Fragment hostFragment;

    public ConfirmOtpFragmentProvider(final Fragment hostFragment) {
        super(0);
        this.hostFragment = hostFragment;
    }

    @Override
    public final Fragment invoke() {
        return this.hostFragment;
    }
}
