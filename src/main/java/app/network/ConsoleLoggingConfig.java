package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Like LoggingConfig, but sends output through ConsoleLogger instead.
 */
public final class ConsoleLoggingConfig extends Lambda implements Function1 {
    public static final ConsoleLoggingConfig INSTANCE = new ConsoleLoggingConfig();

    @Override
    public final Object invoke(Object object) {
        ec.f.b_2 consoleLoggingConfig2 = (ec.f.b_2) object;
        Intrinsics.checkNotNullParameter(consoleLoggingConfig2, "$this$install");
        // Level field set to 1, the same value LoggingConfig uses.
        consoleLoggingConfig2.c = 1;
        consoleLoggingConfig2.b = new ConsoleLogger();
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public ConsoleLoggingConfig() {
        super(1);
    }
}
