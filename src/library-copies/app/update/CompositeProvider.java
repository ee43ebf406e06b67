package app.update;

import android.content.Context;

import assetpacks.PackManager;
import assetpacks.TaskRegistry;

import deferred.DeferredGroup;

import play.core.protocol.DeferredProvider;
import play.core.protocol.ProviderFactory;
import play.core.protocol.ValueProvider;

import timing.Clock;

/**
 * One provider class for three products chosen by kind: 0 an UpdateManager, 1 a TaskRegistry, any
 * other value a DeferredGroup. What each slot must supply depends on kind.
 */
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
        switch (this.kind) {
            case 0:
                return this.composite();
            case 1:
                return this.taskRegistry();
            default:
                return this.readAssetPack();
        }
    }

    private DeferredGroup readAssetPack() {
        // The three providers are only deferred here and are not read, so building the group has
        // no cost.
        final DeferredProvider backendAddress = ProviderFactory.defer(first);
        final DeferredProvider config = ProviderFactory.defer(second);
        final DeferredProvider credentials = ProviderFactory.defer(third);
        return new DeferredGroup(backendAddress, config, credentials);
    }

    private UpdateManager composite() {
        final UpdateService sessionState = (UpdateService) first.get();
        // Calling second.get() runs that provider even though its result is not passed on, so
        // whatever it does when built still happens.
        final ItemClickAction reportPath = (ItemClickAction) second.get();
        // The third slot must be a ContextProvider for kind 0, or the cast fails.
        final ContextProvider contextProvider = (ContextProvider) third;
        final Context context = (Context) contextProvider.get();
        return new UpdateManager(sessionState, context);
    }

    private TaskRegistry taskRegistry() {
        final PackManager initializationSession =
                (PackManager) first.get();
        // The second slot is deferred, while the first and third are read at once.
        final DeferredProvider transfer = ProviderFactory.defer(second);
        final Clock clock = (Clock) third.get();
        return new TaskRegistry(initializationSession, transfer, clock);
    }
}
