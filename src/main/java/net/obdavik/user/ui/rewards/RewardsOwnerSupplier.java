/*
 * Returns the fragment given at construction on every call; RewardsFragment passes itself, making
 * it the view model owner.
 */
package net.obdavik.user.ui.rewards;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardsOwnerSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment hostFragment;

    public RewardsOwnerSupplier(Fragment hostFragment) {
        super(0);
        this.hostFragment = hostFragment;
    }

    @Override
    public final Fragment invoke() {
        return this.hostFragment;
    }
}
