/*
 * Supplies the creation extras used when a view model is built. It resolves the owner from the
 * lazy delegate and returns that owner's default extras when it offers them, or the empty extras
 * singleton otherwise.
 */
package net.obdavik.user.ui.guest.services;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    /**
     * Lazy holder of the owner; it is resolved only when invoke runs, not at construction.
     */
    public final Lazy ownerDelegate;

    public CreationExtrasProvider(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.getOwner(ownerDelegate);
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasDefaults) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Owners that lack default factory support, and owners that report null extras, both end
        // here with CreationExtras.Empty, so callers never receive null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
