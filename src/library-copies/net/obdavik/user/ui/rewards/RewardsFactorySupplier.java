/*
 * Chooses the ViewModelProvider.Factory for the rewards view model. The owner behind the lazy
 * delegate is asked first for its default factory; when it does not implement
 * HasDefaultViewModelProviderFactory or returns null, the fragment's own default factory is used
 * instead. The chosen factory is checked for null before it is returned.
 */
package net.obdavik.user.ui.rewards;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardsFactorySupplier extends Lambda implements Function0<ViewModelProvider.Factory> {
    /**
     * Fragment that serves as the fallback source of a factory when the owner has none.
     */
    public final Fragment $this_viewModels;
    public final Lazy<? extends ViewModelStoreOwner> $owner$delegate;

    public RewardsFactorySupplier(Fragment $this_viewModels, Lazy<? extends ViewModelStoreOwner> lazy) {
        super(0);
        this.$this_viewModels = $this_viewModels;
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner findOwner = FragmentViewModelLazyKt.e(this.$owner$delegate);
        ViewModelProvider.Factory factory = null;
        if (findOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) findOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        // Assigns only when the owner exists and its default factory is non-null; the assignment
        // inside the condition keeps the fetched value for the branch.
        if (!(hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
            factory = defaultViewModelProviderFactory;
        }
        if (factory == null) {
            // The fragment's default factory is the last resort.
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException, with the expression text as its message, if even the
        // fragment gave null.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
