/*
 * Supplies the view model store of the owner held in the lazy, passing the label
 * owner.viewModelStore to requireViewModelStore.
 */
package net.obdavik.user.ui.service.packages.info;

import androidx.fragment.app.ViewModelStoreOwnerUtils;

import core.Lazy;

import functions.Function0;

import runtime.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    /**
     * Owner lazy; read only when invoke runs.
     */
    public final Lazy lazy;

    @Override
    public Object invoke() {
        return ViewModelStoreOwnerUtils.requireViewModelStore(this.lazy, "owner.viewModelStore");
    }

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }
}
