package app.network;

import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.Logging;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the API client's logging plugin to use ApiStdoutLogger.
 */
public final class ApiLoggingInstaller extends Lambda implements Function1 {
    public static final ApiLoggingInstaller INSTANCE = new ApiLoggingInstaller();

    @Override
    public final Object invoke(Object obj) {
        Logging.Config loggingConfig = (Logging.Config) obj;
        // Level code 1, matching LoggingInstaller.
        loggingConfig.setLevel(LogLevel.ALL);
        loggingConfig.setLogger(new ApiStdoutLogger());
        return Unit.INSTANCE;
    }

    public ApiLoggingInstaller() { super(1); }
}
