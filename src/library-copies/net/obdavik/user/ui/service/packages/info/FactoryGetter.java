/*
 * Supplies the view model factory: the default factory of the owner read from lazyOwner when it
 * has one, otherwise the default factory of the fragment.
 */
package net.obdavik.user.ui.service.packages.info;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import core.Lazy;

import functions.Function0;

import runtime.Lambda;

public final class FactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * Lazy holding the view model store owner; it is read again on each invoke call.
     */
    public final Lazy lazyOwner;

    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner ownerOf = FragmentViewModelLazyKt.ownerOf(lazyOwner);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) (ownerOf instanceof HasDefaultViewModelProviderFactory ? ownerOf : null);
        // Used only if the owner implements HasDefaultViewModelProviderFactory and its factory is
        // non-null.
        if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        // Fallback for owners without a default factory: the fragment passed to the constructor
        // supplies its own.
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory2;
    }

    public FactoryGetter(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazy;
    }
}
