package app.network;

import ec.f.b_2;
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
        b_2 loggingConfig = (b_2) obj;
        // Level code 1, matching LoggingInstaller.
        loggingConfig.c = 1;
        loggingConfig.b = new ApiStdoutLogger();
        return Unit.INSTANCE;
    }

    public ApiLoggingInstaller() { super(1); }
}
