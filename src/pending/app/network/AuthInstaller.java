package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the auth plugin with the token loader and the refresh step bound to the same scope.
 */
public final class AuthInstaller extends Lambda implements Function1 {
    public final MainNetworkScope config;

    @Override
    public final Object invoke(Object obj) {
        bc.c_2 authPluginConfig = (bc.c_2) obj;
        cc.c_2 authConfigBuilder = new cc.c_2();
        // Created with a null continuation; each use gets its own continuation through invoke.
        TokenFetcher tokenFetcher = new TokenFetcher(config, null);
        authConfigBuilder.b = tokenFetcher;
        TokenRefreshContinuation tokenRefreshContinuation = new TokenRefreshContinuation(config, null);
        authConfigBuilder.a = tokenRefreshContinuation;
        // The provider is registered with the refresh step, the loader and the builder's c_4
        // value, in that order.
        authPluginConfig.a.add(new cc.e_2(tokenRefreshContinuation, tokenFetcher, authConfigBuilder.c_4));
        return Unit.INSTANCE;
    }

    public AuthInstaller(MainNetworkScope config) { super(1); this.config = config; }
}
