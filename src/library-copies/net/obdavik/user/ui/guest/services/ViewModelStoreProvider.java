/*
 * Supplies the view-model store of the owner held by the lazy delegate, for use when a view model
 * is built.
 */
package net.obdavik.user.ui.guest.services;

import androidx.fragment.app.ViewModelStoreOwnerUtils;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Lazy ownerDelegate;

    public ViewModelStoreProvider(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is looked up on each call through the lazy owner, so the owner is not resolved
        // until this first runs.
        return ViewModelStoreOwnerUtils.getViewModelStore(ownerDelegate, "owner.viewModelStore");
    }
}
