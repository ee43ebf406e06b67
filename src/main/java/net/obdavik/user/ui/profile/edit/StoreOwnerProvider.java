/*
 * Function wrapper that calls the given OwnerProvider only when invoked and returns its result as
 * a ViewModelStoreOwner.
 */
package net.obdavik.user.ui.profile.edit;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider
        extends Lambda
        implements Function0 {

    public final Function0 ownerProvider;

    public StoreOwnerProvider(OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the provider returns any other type.
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
