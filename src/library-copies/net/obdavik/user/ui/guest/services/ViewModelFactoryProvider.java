/*
 * Supplies the view-model factory used when a view model is built. It resolves the owner from the
 * lazy delegate and uses that owner's default factory when the owner supports one. If the owner
 * doesn't support it, or its factory is null, the fragment's own default factory is used. The
 * result is checked for null before it is returned.
 */
package net.obdavik.user.ui.guest.services;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    /**
     * The fragment is held only as a fallback source for a factory; ownerDelegate is read on every
     * invoke.
     */
    public final Lazy ownerDelegate;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.getOwner(ownerDelegate);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        // Fall back to the fragment's own factory
        ViewModelProvider.Factory factory;
        // The assignment inside the condition runs only when factoryOwner is non-null, so factory
        // is read only from an owner that supports defaults.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if even the fragment's fallback factory is null, so invoke never returns null.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerDelegate) {
        super(0);
        this.fragment = fragment;
        this.ownerDelegate = ownerDelegate;
    }
}
