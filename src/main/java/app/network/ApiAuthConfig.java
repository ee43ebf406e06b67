/*
 * Configures the Ktor Auth plugin for the main API client. It registers a bearer provider whose
 * token loader and refresh step are both built from the same MainNetwork instance.
 */
package app.network;

import io.ktor.client.plugins.auth.Auth;
import io.ktor.client.plugins.auth.providers.BearerAuthProviderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiAuthConfig extends Lambda implements Function1 {
    public final MainNetwork mainNetwork;

    @Override
    public final Object invoke(Object obj) {
        Auth authPluginConfig = (Auth) obj;
        // The null continuation makes this a template. The provider calls invoke with its own
        // continuation, which builds a fresh TokenFetcher for each token load.
        TokenFetcher tokenFetcher = new TokenFetcher(mainNetwork, null);
        // Built once per configuration run and then shared by every refresh the provider performs.
        Function2 refreshStep = TokenRefreshKt.tokenRefreshStep(mainNetwork);
        // The bearer provider is registered with the loader and the refresh step.
        BearerAuthProviderKt.bearer(authPluginConfig, authConfigBuilder -> {
            authConfigBuilder.loadTokens(tokenFetcher);
            authConfigBuilder.refreshTokens(refreshStep);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public ApiAuthConfig(MainNetwork mainNetwork) { super(1); this.mainNetwork = mainNetwork; }
}
