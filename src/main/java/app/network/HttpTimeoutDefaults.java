/*
 * Supplies the setup block for the Ktor HttpTimeout plugin. It sets the request timeout and the
 * connect timeout to the same value and leaves the socket timeout untouched.
 */
package app.network;

import io.ktor.client.plugins.HttpTimeout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Identical to PortalTimeoutConfig: both timeouts are set to 10000 ms.
 */
public final class HttpTimeoutDefaults extends Lambda implements Function1 {
    public static final HttpTimeoutDefaults INSTANCE = new HttpTimeoutDefaults();

    public HttpTimeoutDefaults() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // 10000 ms is 10 seconds. The value is boxed once and the same Long is passed to both
        // setters.
        Long millis = 10000L;
        HttpTimeout.HttpTimeoutCapabilityConfiguration timeoutConfig = (HttpTimeout.HttpTimeoutCapabilityConfiguration) object;
        // Throws if the plugin passes a null config, before any timeout is changed.
        Intrinsics.checkNotNullParameter(timeoutConfig, "$this$install");
        timeoutConfig.setRequestTimeoutMillis(millis);
        timeoutConfig.setConnectTimeoutMillis(millis);
        return Unit.INSTANCE;
    }
}
