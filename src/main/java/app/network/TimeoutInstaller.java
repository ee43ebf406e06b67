package app.network;

import io.ktor.client.plugins.HttpTimeout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets two timeouts on the timeout plugin configuration.
 */
public final class TimeoutInstaller extends Lambda implements Function1 {
    public static final TimeoutInstaller INSTANCE = new TimeoutInstaller();

    @Override
    public final Object invoke(Object obj) {
        HttpTimeout.HttpTimeoutCapabilityConfiguration timeoutConfig = (HttpTimeout.HttpTimeoutCapabilityConfiguration) obj;
        // 10000 milliseconds, i.e. 10 seconds, shared by both settings.
        Long valueOf = 10000L;
        timeoutConfig.setRequestTimeoutMillis(valueOf);
        timeoutConfig.setConnectTimeoutMillis(valueOf);
        return Unit.INSTANCE;
    }

    public TimeoutInstaller() { super(1); }
}
