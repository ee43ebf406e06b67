/*
 * Supplies the ViewModelStore for the rewards view model by handing the owner lazy and a
 * description string to b1_2.d and returning its result.
 */
package net.obdavik.user.ui.rewards;

import androidx.fragment.app.b1_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardsViewModelStoreSupplier extends Lambda implements Function0<ViewModelStore> {
    /**
     * The lazy itself, not its value, is passed on to b1_2.d.
     */
    public final Lazy<? extends ViewModelStoreOwner> $owner$delegate;

    public RewardsViewModelStoreSupplier(Lazy<? extends ViewModelStoreOwner> lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return b1_2.d(this.$owner$delegate, "owner.viewModelStore");
    }
}
