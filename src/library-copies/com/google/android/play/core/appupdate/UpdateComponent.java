/*
 * Wires the provider graph that yields the app update manager from a wrapped Context. The context
 * provider feeds a SwitchingProvider, which together with the context builds the UpdateService
 * provider. A CompositeProvider of kind 0 then builds the UpdateManager from that service, an
 * ItemClickAction provider and the context, and an outer ServiceProvider of kind 1 returns it.
 * Each derived provider is wrapped in ProviderFactory.memoize.
 */
package com.google.android.play.core.appupdate;

import app.update.CompositeProvider;
import app.update.ObjectWrapper;

import bindings.PairSwitchingProvider;

import play.core.protocol.ProviderFactory;
import play.core.protocol.ValueProvider;

import providers.SwitchingProvider;

public final class UpdateComponent {
    public ContextProvider contextProvider;

    public ValueProvider<UpdateService> updateServiceProvider;

    public ValueProvider<AppUpdateManager> appUpdateManagerProvider;

    public UpdateComponent(ObjectWrapper wrapper) {
        this.contextProvider = new ContextProvider(wrapper);
        ValueProvider connectionProvider = ProviderFactory.memoize(new SwitchingProvider(12, this.contextProvider));
        this.updateServiceProvider = ProviderFactory.memoize(new PairSwitchingProvider(this.contextProvider, 11,
                connectionProvider));
        this.appUpdateManagerProvider = ProviderFactory.memoize(new ServiceProvider(
                ProviderFactory.memoize(new CompositeProvider(this.updateServiceProvider,
                        ProviderFactory.memoize(new ServiceProvider(this.contextProvider, 0)),
                        this.contextProvider, 0)),
                1));
    }
}
