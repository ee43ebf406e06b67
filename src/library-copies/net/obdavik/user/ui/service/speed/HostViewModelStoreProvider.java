/*
 * Returns a ViewModelStore each time it is invoked, by handing ownerLazy and the text
 * "owner.viewModelStore" to b1_2.d and passing that result straight back.
 */
package net.obdavik.user.ui.service.speed;

import androidx.fragment.app.b1_2;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Lazy ownerLazy;

    public HostViewModelStoreProvider(Lazy delegate) {
        super(0);
        this.ownerLazy = delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return b1_2.d(this.ownerLazy, "owner.viewModelStore");
    }
}
