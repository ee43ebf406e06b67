/*
 * Turns a fragment supplier into a ViewModelStoreOwner supplier by invoking it and casting the
 * result; ServicesFragment's owner lazy runs this.
 */
package net.obdavik.user.ui.service.list;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServicesViewModelStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0<? extends Fragment> ownerSupplier;

    public ServicesViewModelStoreOwnerSupplier(ServicesOwnerSupplier function0) {
        super(0);
        this.ownerSupplier = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast holds for any AndroidX Fragment, which implements ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerSupplier.invoke();
    }
}
