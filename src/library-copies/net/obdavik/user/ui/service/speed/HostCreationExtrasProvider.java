/*
 * Produces CreationExtras on every invoke from the owner held in ownerLazy. If that owner
 * implements HasDefaultViewModelProviderFactory and returns non-null default extras, those are
 * used. Otherwise the shared CreationExtras.Empty instance is returned, so the caller never
 * receives null.
 */
package net.obdavik.user.ui.service.speed;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostCreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    public final Lazy ownerLazy;

    public HostCreationExtrasProvider(Lazy delegate) {
        super(0);
        this.ownerLazy = delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.e(this.ownerLazy);
        // The cast is made only when the owner has the right type; any other owner yields null
        // here rather than a ClassCastException.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) (!(owner instanceof HasDefaultViewModelProviderFactory) ? null : owner);
        if (hasDefaultViewModelProviderFactory == null || (creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
