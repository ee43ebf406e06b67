package app.network;

import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.Logging;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the logging plugin to use KeycloakStdoutLogger.
 */
public final class KeycloakLoggingConfig extends Lambda implements Function1 {
    public static final KeycloakLoggingConfig INSTANCE = new KeycloakLoggingConfig();

    @Override
    public final Object invoke(Object obj) {
        Logging.Config loggingConfig = (Logging.Config) obj;
        // Level code 1; the meaning of the value is defined by b_2.
        loggingConfig.setLevel(LogLevel.ALL);
        loggingConfig.setLogger(new KeycloakStdoutLogger());
        return Unit.INSTANCE;
    }

    public KeycloakLoggingConfig() { super(1); }
}
