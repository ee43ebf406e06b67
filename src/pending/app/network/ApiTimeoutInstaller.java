package app.network;

import ac.q0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets both timeouts of the API client to the same value.
 */
public final class ApiTimeoutInstaller extends Lambda implements Function1 {
    public static final ApiTimeoutInstaller INSTANCE = new ApiTimeoutInstaller();

    @Override
    public final Object invoke(Object obj) {
        q0_2.a_2 timeoutConfig = (q0_2.a_2) obj;
        // 10000 milliseconds, i.e. 10 seconds.
        Long valueOf = 10000L;
        timeoutConfig.c(valueOf);
        timeoutConfig.b(valueOf);
        return Unit.INSTANCE;
    }

    public ApiTimeoutInstaller() { super(1); }
}
