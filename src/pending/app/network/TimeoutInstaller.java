package app.network;

import ac.q0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets two timeouts on the timeout plugin configuration.
 */
public final class TimeoutInstaller extends Lambda implements Function1 {
    public static final TimeoutInstaller INSTANCE = new TimeoutInstaller();

    @Override
    public final Object invoke(Object obj) {
        q0_2.a_2 timeoutConfig = (q0_2.a_2) obj;
        // 10000 milliseconds, i.e. 10 seconds, shared by both settings.
        Long valueOf = 10000L;
        timeoutConfig.c(valueOf);
        timeoutConfig.b(valueOf);
        return Unit.INSTANCE;
    }

    public TimeoutInstaller() { super(1); }
}
