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
    public static final ConsoleLoggingConfig INSTANCE = new ConsoleLoggingConfig();

    @Override
    public final Object invoke(Object object) {
        Logging.Config consoleLoggingConfig2 = (Logging.Config) object;
        Intrinsics.checkNotNullParameter(consoleLoggingConfig2, "$this$install");
        // Logs everything, like PortalLoggingConfig.
        consoleLoggingConfig2.setLevel(LogLevel.ALL);
        consoleLoggingConfig2.setLogger(new ConsoleLogger());
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public ConsoleLoggingConfig() {
        super(1);
    }
}
