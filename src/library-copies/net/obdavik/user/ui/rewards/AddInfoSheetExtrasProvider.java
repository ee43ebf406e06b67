/*
 * Supplies the CreationExtras used to create a view model. It takes the ViewModelStoreOwner that
 * v0_2.e returns for the held delegate and, if that owner implements
 * HasDefaultViewModelProviderFactory, returns the owner's default extras.
 */
package net.obdavik.user.ui.rewards;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddInfoSheetExtrasProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public AddInfoSheetExtrasProvider(final Lazy $owner$delegate) {
        super(0);
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final CreationExtras invoke() {
        final ViewModelStoreOwner owner = v0_2.e(this.$owner$delegate);
        final Object o = owner;
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (o instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) o : null;
        final CreationExtras creationExtras = (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        // Falls back to CreationExtras.Empty when the owner lacks the interface or reports null
        // extras, so this method never returns null.
        return (creationExtras == null) ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
