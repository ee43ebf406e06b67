/*
 * Supplies the creation extras for building a view model. It resolves the owner held by ownerLazy
 * and returns that owner's default extras, or the empty extras when the owner has no default
 * factory or returns null.
 */
package net.obdavik.user.ui.profile.edit;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import extras.CreationExtras;

import functions.Function0;

import internal.Lambda;

import stdlib.Lazy;

public final class CreationExtrasProvider
        extends Lambda
        implements Function0 {

    public final Lazy ownerLazy;

    public CreationExtrasProvider(Lazy ownerLazy) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.e(this.ownerLazy);

        CreationExtras creationExtras =
                (owner instanceof HasDefaultViewModelProviderFactory)
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : null;

        // Owners without default extras fall back to the empty set.
        return creationExtras != null
                ? creationExtras
                : CreationExtras.Empty.INSTANCE;
    }
}
