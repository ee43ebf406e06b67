/*
 * Supplies the CreationExtras used to create the services view model from the owner behind a lazy
 * delegate. An owner implementing HasDefaultViewModelProviderFactory gives its default extras;
 * otherwise, or if those are null, CreationExtras.Empty is returned, so callers never receive
 * null.
 */
package net.obdavik.user.ui.service.list;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServicesCreationExtrasSupplier extends Lambda implements Function0<CreationExtras> {
    /**
     * The lazy is held rather than its value, so the owner is read only when invoke runs.
     */
    public final Lazy<? extends ViewModelStoreOwner> $owner$delegate;

    public ServicesCreationExtrasSupplier(Lazy<? extends ViewModelStoreOwner> lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelStoreOwner findOwner = FragmentViewModelLazyKt.e(this.$owner$delegate);
        if (findOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) findOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        // A null from the owner, or an owner without default extras, falls back to the empty
        // extras.
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
