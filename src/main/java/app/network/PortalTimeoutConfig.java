/*
 * Supplies the setup block for the Ktor HttpTimeout plugin. It sets both the request timeout and
 * the connect timeout to 10 seconds and leaves the socket timeout at whatever the plugin has.
 */
package app.network;

import io.ktor.client.plugins.HttpTimeout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortalTimeoutConfig extends Lambda implements Function1 {
    public static final PortalTimeoutConfig INSTANCE = new PortalTimeoutConfig();

    @Override
    public final Object invoke(Object object) {
        // 10000 ms equals 10 seconds. The one boxed Long is passed to both setters.
        Long millis = 10000L;
        HttpTimeout.HttpTimeoutCapabilityConfiguration timeoutConfig = (HttpTimeout.HttpTimeoutCapabilityConfiguration) object;
        // A null config throws here, before either timeout is set.
        Intrinsics.checkNotNullParameter(timeoutConfig, "$this$install");
        timeoutConfig.setRequestTimeoutMillis(millis);
        timeoutConfig.setConnectTimeoutMillis(millis);
        return Unit.INSTANCE;
    }

    public PortalTimeoutConfig() {
        super(1);
    }
}
