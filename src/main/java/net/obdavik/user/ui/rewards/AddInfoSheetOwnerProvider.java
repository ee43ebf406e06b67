/*
 * Turns the fragment provider into a ViewModelStoreOwner provider by invoking it and casting the
 * result.
 */
package net.obdavik.user.ui.rewards;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddInfoSheetOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public AddInfoSheetOwnerProvider(final AddInfoSheetFragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // Throws ClassCastException if the provided object is not a ViewModelStoreOwner; androidx
        // Fragment implements that interface.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
