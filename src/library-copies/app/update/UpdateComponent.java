package app.update;

import bindings.PairSwitchingProvider;

import play.core.protocol.ProviderFactory;
import play.core.protocol.ValueProvider;

import providers.SwitchingProvider;

/**
 * Wires up the providers. Each is memoized, so the update service and launcher are created once
 * per component.
 */
public final class UpdateComponent {
    public ContextProvider wrapperProvider;

    public ValueProvider<UpdateService> updateInfoProvider;

    public ValueProvider<UpdateLauncher> updateOptionsProvider;

    public UpdateComponent(ObjectWrapper wrapper) {
        this.wrapperProvider = new ContextProvider(wrapper);
        ValueProvider connectionProvider = ProviderFactory.memoize(new SwitchingProvider(12, this.wrapperProvider));
        this.updateInfoProvider = ProviderFactory.memoize(new PairSwitchingProvider(this.wrapperProvider, 11,
                connectionProvider));
        // The launcher is the UpdateManager built from the update service, the item click action
        // and the context, taken through ServiceProvider kind 1.
        this.updateOptionsProvider = ProviderFactory.memoize(new ServiceProvider(
                ProviderFactory.memoize(new CompositeProvider(this.updateInfoProvider,
                        ProviderFactory.memoize(new ServiceProvider(this.wrapperProvider, 0)),
                        this.wrapperProvider, 0)),
                1));
    }
}
