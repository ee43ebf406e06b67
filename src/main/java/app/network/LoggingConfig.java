package app.network;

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
        ec.f.b_2 loggingConfig2 = (ec.f.b_2) object;
        Intrinsics.checkNotNullParameter(loggingConfig2, "$this$install");
        // Sets the level field to 1 and routes log output to a DefaultStdoutLogger.
        loggingConfig2.c = 1;
        loggingConfig2.b = new DefaultStdoutLogger();
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public LoggingConfig() {
        super(1);
    }
}
