/*
 * Builds one of three objects from three injected providers, chosen by the kind fixed at
 * construction: an UpdateManager, a TaskRegistry or a DeferredGroup. The role of each provider
 * depends on kind, so callers must pass them in the order and of the types that the chosen builder
 * casts to. Each get call builds a new object, and nothing is kept between calls.
 */
package app.update;

import android.content.Context;

import assetpacks.PackManager;
import assetpacks.TaskRegistry;

import com.google.android.play.core.appupdate.ContextProvider;
import com.google.android.play.core.appupdate.ItemClickAction;
import com.google.android.play.core.appupdate.UpdateManager;
import com.google.android.play.core.appupdate.UpdateService;

import deferred.DeferredGroup;

import play.core.protocol.DeferredProvider;
import play.core.protocol.ProviderFactory;
import play.core.protocol.ValueProvider;

import timing.Clock;

public final class CompositeProvider implements ValueProvider {
    public final ValueProvider first;

    public final ValueProvider second;

    public final ValueProvider third;

    public final int kind;

    public CompositeProvider(ValueProvider first, ValueProvider second, ValueProvider third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        // Only kinds 0 and 1 have their own case; any other value, for example 2 or -1, falls to
        // the DeferredGroup builder.
        switch (this.kind) {
            case 0:
                return this.updateManager();
            case 1:
                return this.taskRegistry();
            default:
                return this.deferredGroup();
        }
    }

    private DeferredGroup deferredGroup() {
        final DeferredProvider deferredFirst = ProviderFactory.defer(first);
        final DeferredProvider deferredSecond = ProviderFactory.defer(second);
        final DeferredProvider deferredThird = ProviderFactory.defer(third);
        return new DeferredGroup(deferredFirst, deferredSecond, deferredThird);
    }

    private UpdateManager updateManager() {
        final UpdateService updateService = (UpdateService) first.get();
        final ItemClickAction itemClickAction = (ItemClickAction) second.get();
        // The third provider itself is cast to ContextProvider, not its value, so for kind 0 it
        // must be that class or the cast throws ClassCastException.
        final ContextProvider contextProvider = (ContextProvider) third;
        final Context context = (Context) contextProvider.get();
        return new UpdateManager(updateService, context);
    }

    private TaskRegistry taskRegistry() {
        final PackManager packManager =
                (PackManager) first.get();
        // Unlike first and third, the second provider is not read here; it is passed on wrapped by
        // ProviderFactory.defer.
        final DeferredProvider transfer = ProviderFactory.defer(second);
        final Clock clock = (Clock) third.get();
        return new TaskRegistry(packManager, transfer, clock);
    }
}
