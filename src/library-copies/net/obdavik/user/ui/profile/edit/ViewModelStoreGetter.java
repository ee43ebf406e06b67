/*
 * Supplies the view model store as a no-argument function: it passes ownerLazy and the label
 * owner.viewModelStore to b1_2.d and returns the result.
 */
package net.obdavik.user.ui.profile.edit;

import androidx.fragment.app.b1_2;

import functions.Function0;

import internal.Lambda;

import stdlib.Lazy;

public final class ViewModelStoreGetter
        extends Lambda
        implements Function0 {

    public final Lazy ownerLazy;

    public ViewModelStoreGetter(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return b1_2.d(
                this.ownerLazy,
                "owner.viewModelStore");
    }
}
