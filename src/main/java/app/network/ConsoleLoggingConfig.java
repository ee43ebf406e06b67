/*
 * Supplies the setup block for the Ktor Logging plugin. When the plugin runs it, the block sets
 * the plugin's level and installs a fresh ConsoleLogger. The argument arrives as a plain Object
 * and is cast to Logging.Config, so any other type fails with a ClassCastException.
 */
package app.network;

import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.Logging;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Like PortalLoggingConfig, but sends output through ConsoleLogger instead.
 */
public final class ConsoleLoggingConfig extends Lambda implements Function1 {
    /**
     * Shared stateless instance to pass where a one-argument setup function is expected.
     */
    public static final ConsoleLoggingConfig INSTANCE = new ConsoleLoggingConfig();

    @Override
    public final Object invoke(Object object) {
        Logging.Config loggingConfig = (Logging.Config) object;
        Intrinsics.checkNotNullParameter(loggingConfig, "$this$install");
        // Logs everything, like PortalLoggingConfig.
        loggingConfig.setLevel(LogLevel.ALL);
        loggingConfig.setLogger(new ConsoleLogger());
        return Unit.INSTANCE;
    }

    public ConsoleLoggingConfig() {
        // Arity 1 matches the single config argument that invoke receives.
        super(1);
    }
}
