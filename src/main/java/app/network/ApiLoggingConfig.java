/*
 * Configures Ktor request logging for the main API client so that each call's lines are printed
 * through ApiStdoutLogger.
 */
package app.network;

import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.Logging;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiLoggingConfig extends Lambda implements Function1 {
    public static final ApiLoggingConfig INSTANCE = new ApiLoggingConfig();

    @Override
    public final Object invoke(Object obj) {
        Logging.Config loggingConfig = (Logging.Config) obj;
        // Logs everything, matching KeycloakLoggingConfig.
        loggingConfig.setLevel(LogLevel.ALL);
        // A new logger is created each time this configuration runs. It holds no state, so sharing
        // one would behave the same.
        loggingConfig.setLogger(new ApiStdoutLogger());
        return Unit.INSTANCE;
    }

    public ApiLoggingConfig() { super(1); }
}
