package app.network;

import ac.q0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Identical to HttpTimeoutConfig: both timeouts are set to 10000 ms.
 */
public final class HttpTimeoutDefaults extends Lambda implements Function1 {
    public static final HttpTimeoutDefaults INSTANCE = new HttpTimeoutDefaults();

    public HttpTimeoutDefaults() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Long millis = 10000L;
        q0_2.a_2 timeoutConfig = (q0_2.a_2) object;
        Intrinsics.checkNotNullParameter(timeoutConfig, "$this$install");
        timeoutConfig.c(millis);
        timeoutConfig.b(millis);
        return Unit.INSTANCE;
    }
}
