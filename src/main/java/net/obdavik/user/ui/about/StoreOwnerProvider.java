/*
 * Wraps an OwnerProvider and returns its result as a ViewModelStoreOwner; AboutUsFragment places
 * it inside a lazy, so the lookup and cast run once.
 */
package net.obdavik.user.ui.about;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public StoreOwnerProvider(OwnerProvider ownerProducer) {
        super(0);
        this.ownerProvider = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // A ClassCastException is thrown here if the wrapped provider returns something that is
        // not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
