package app.network;

import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.Logging;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Install block for the logging plugin; a single shared instance is used because the block keeps
 * no state.
 */
public final class LoggingConfig extends Lambda implements Function1 {
    public static final LoggingConfig INSTANCE = new LoggingConfig();

    @Override
    public final Object invoke(Object object) {
        Logging.Config loggingConfig2 = (Logging.Config) object;
        Intrinsics.checkNotNullParameter(loggingConfig2, "$this$install");
        // Logs everything and routes log output to a DefaultStdoutLogger.
        loggingConfig2.setLevel(LogLevel.ALL);
        loggingConfig2.setLogger(new DefaultStdoutLogger());
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public LoggingConfig() {
        super(1);
    }
}
