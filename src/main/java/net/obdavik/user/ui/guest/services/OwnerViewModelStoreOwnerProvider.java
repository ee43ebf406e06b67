/*
 * Adapts an owner producer into a producer of a ViewModelStoreOwner by invoking it and casting the
 * result.
 */
package net.obdavik.user.ui.guest.services;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    /**
     * Typed as a bare Function0 even though the constructor only accepts an OwnerProvider.
     */
    public final Function0 ownerProducer;

    public OwnerViewModelStoreOwnerProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProducer = ownerProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A Fragment implements ViewModelStoreOwner, so the cast holds for what OwnerProvider
        // returns.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
