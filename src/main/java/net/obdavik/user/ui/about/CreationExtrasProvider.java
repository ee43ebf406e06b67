/*
 * Supplies the creation extras for the lazily made view model. When the shared owner offers a
 * default factory, it returns that owner's default extras; otherwise it returns
 * CreationExtras.Empty. It reads the owner through the shared lazy, resolving it first if that has
 * not happened yet.
 */
package net.obdavik.user.ui.about;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        // Owners without a default factory have no default extras, so the empty instance is used
        // for them.
        boolean isFactoryOwner = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras creationExtras = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (isFactoryOwner) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // Never returns null: both a non-factory owner and null extras fall back to the shared
        // empty instance.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
