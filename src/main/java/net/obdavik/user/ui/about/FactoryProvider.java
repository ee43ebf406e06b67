/*
 * Supplies the ViewModelProvider.Factory for the about-screen view model. It uses the owner's
 * default factory if the owner offers one, and otherwise the host fragment's default factory.
 */
package net.obdavik.user.ui.about;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;
    /**
     * Fallback source of the factory, used when the owner can't give one.
     */
    public final Fragment hostFragment;

    public FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.hostFragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        ViewModelProvider.Factory factory;
        // The assignment sits inside the condition: factory keeps the owner's default unless the
        // owner lacks the interface or returns null, in which case the fragment's is used. In
        // AboutUsFragment the owner is the fragment itself, so the first branch applies.
        if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = this.hostFragment.getDefaultViewModelProviderFactory();
        }
        // Throws if both sources gave null.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
