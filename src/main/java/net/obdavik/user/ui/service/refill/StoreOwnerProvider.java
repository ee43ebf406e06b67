/*
 * Invokes the wrapped provider and casts its result to ViewModelStoreOwner; with
 * HostFragmentProvider that result is the fragment, and any object that is not an owner would
 * throw ClassCastException.
 */
package net.obdavik.user.ui.service.refill;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 hostProvider;

    public StoreOwnerProvider(HostFragmentProvider function0) {
        super(0);
        this.hostProvider = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.hostProvider.invoke();
    }
}
