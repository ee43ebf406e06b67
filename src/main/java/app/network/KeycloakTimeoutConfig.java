/*
 * Caps both the whole request and the connection attempt for the authentication client at 10000
 * ms, ten seconds. The socket timeout is left unset.
 */
package app.network;

import io.ktor.client.plugins.HttpTimeout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeycloakTimeoutConfig extends Lambda implements Function1 {
    public static final KeycloakTimeoutConfig INSTANCE = new KeycloakTimeoutConfig();

    @Override
    public final Object invoke(Object obj) {
        HttpTimeout.HttpTimeoutCapabilityConfiguration timeoutConfig = (HttpTimeout.HttpTimeoutCapabilityConfiguration) obj;
        // Boxed because the timeout setters take a nullable Long. The same object feeds both
        // limits.
        Long millis = 10000L;
        timeoutConfig.setRequestTimeoutMillis(millis);
        timeoutConfig.setConnectTimeoutMillis(millis);
        return Unit.INSTANCE;
    }

    public KeycloakTimeoutConfig() { super(1); }
}
