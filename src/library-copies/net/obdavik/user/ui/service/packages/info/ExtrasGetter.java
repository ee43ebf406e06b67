/*
 * Supplies the creation extras for a view model: it reads the owner held by the lazy and, when
 * that owner has a default view model provider factory and reports non-null default extras,
 * returns those.
 */
package net.obdavik.user.ui.service.packages.info;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import core.Lazy;

import functions.Function0;

import runtime.Lambda;

import viewmodel.CreationExtras;

public final class ExtrasGetter extends Lambda implements Function0 {
    public final Lazy lazy;

    @Override
    public CreationExtras invoke() {
        CreationExtras creationExtras;
        ViewModelStoreOwner ownerOf = FragmentViewModelLazyKt.ownerOf(this.lazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) (ownerOf instanceof HasDefaultViewModelProviderFactory ? ownerOf : null);
        // Falls back to the empty extras when the owner doesn't implement
        // HasDefaultViewModelProviderFactory or returns null extras, so invoke never returns null.
        if (hasDefaultViewModelProviderFactory == null || (creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }

    public ExtrasGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }
}
