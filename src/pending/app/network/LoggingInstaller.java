package app.network;

import ec.f.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the logging plugin to use StdoutLogger.
 */
public final class LoggingInstaller extends Lambda implements Function1 {
    public static final LoggingInstaller INSTANCE = new LoggingInstaller();

    @Override
    public final Object invoke(Object obj) {
        b_2 loggingConfig = (b_2) obj;
        // Level code 1; the meaning of the value is defined by b_2.
        loggingConfig.c = 1;
        loggingConfig.b = new StdoutLogger();
        return Unit.INSTANCE;
    }

    public LoggingInstaller() { super(1); }
}
