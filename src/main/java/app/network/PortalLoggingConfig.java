/*
 * Supplies the setup block for the Ktor Logging plugin. It sets the log level to ALL and installs
 * a new PortalStdoutLogger as the logger. The argument arrives as an Object and is cast to
 * Logging.Config, so any other type fails with a ClassCastException.
 */
package app.network;

import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.Logging;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortalLoggingConfig extends Lambda implements Function1 {
    /**
     * Shared instance. The logger itself is created anew on each call to invoke.
     */
    public static final PortalLoggingConfig INSTANCE = new PortalLoggingConfig();

    @Override
    public final Object invoke(Object object) {
        Logging.Config loggingConfig = (Logging.Config) object;
        Intrinsics.checkNotNullParameter(loggingConfig, "$this$install");
        // Logs everything and routes log output to a PortalStdoutLogger.
        loggingConfig.setLevel(LogLevel.ALL);
        loggingConfig.setLogger(new PortalStdoutLogger());
        return Unit.INSTANCE;
    }

    public PortalLoggingConfig() {
        super(1);
    }
}
