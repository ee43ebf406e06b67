/*
 * Supplies the ViewModelProvider.Factory for the OTP sheet's view model. It prefers the default
 * factory of the owner that v0_2.e returns for the delegate, and falls back to the fragment's own
 * default factory.
 */
package net.obdavik.user.ui.rewards;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmOtpFactoryProvider extends Lambda implements Function0 {
    /**
     * Fallback factory source, read only when the owner gives no factory.
     */
    public final Fragment $this_viewModels;
    public final Lazy $owner$delegate;

    public ConfirmOtpFactoryProvider(final Fragment $this_viewModels, final Lazy $owner$delegate) {
        super(0);
        this.$this_viewModels = $this_viewModels;
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner owner = v0_2.e(this.$owner$delegate);
        final Object o = owner;
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (o instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) o : null;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // Reached when the owner is not a HasDefaultViewModelProviderFactory or returned a null
        // factory.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException if the fragment's factory is also null, so a null factory
        // never reaches the caller.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
