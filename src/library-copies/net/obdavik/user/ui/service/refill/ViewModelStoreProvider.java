/*
 * Supplies a ViewModelStore on each invoke by passing ownerLazy, together with the text
 * "owner.viewModelStore", to b1_2.d, and returns that call's result directly.
 */
package net.obdavik.user.ui.service.refill;

import androidx.fragment.app.b1_2;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy delegate) {
        super(0);
        this.ownerLazy = delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return b1_2.d(this.ownerLazy, "owner.viewModelStore");
    }
}
