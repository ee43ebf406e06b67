/*
 * Supplies the ViewModelProvider.Factory for a view model. It resolves the owner from ownerLazy
 * and uses that owner's default factory, falling back to the fragment's default factory when the
 * owner offers none.
 */
package net.obdavik.user.ui.profile.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import internal.Lambda;

import stdlib.Lazy;

public final class ViewModelFactoryProvider
        extends Lambda
        implements Function0 {

    /**
     * Consulted only when the owner yields no default factory.
     */
    public final Fragment fragment;

    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.e(this.ownerLazy);

        // An owner that is not a HasDefaultViewModelProviderFactory is treated the same as one
        // that returns null.
        ViewModelProvider.Factory storeFactory =
                owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                        : null;

        // Falls back to the fragment's own default factory.
        ViewModelProvider.Factory factory = storeFactory != null
                ? storeFactory
                : this.fragment.getDefaultViewModelProviderFactory();

        return factory;
    }
}
