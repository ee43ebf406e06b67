/*
 * Wraps an owner producer and casts what it returns to ViewModelStoreOwner, serving as the
 * initializer of the fragment's owner lazy.
 */
package net.obdavik.user.ui.service.packages.info;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 ownerGetter;

    @Override
    public ViewModelStoreOwner invoke() {
        // Throws ClassCastException if the producer returns something that isn't a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) ownerGetter.invoke();
    }

    public StoreOwnerGetter(OwnerGetter ownerProducer) {
        super(0);
        this.ownerGetter = ownerProducer;
    }
}
