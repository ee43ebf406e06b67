package app.network;

import bd.a_2;
import oblanex.d0_2;
import dc.a_2.a_3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Installs JSON content negotiation on the API client configuration using ApiJsonConfig.
 */
public final class ApiJsonInstaller extends Lambda implements Function1 {
    public static final ApiJsonInstaller INSTANCE = new ApiJsonInstaller();

    @Override
    public final Object invoke(Object obj) {
        a_3 clientConfig = (a_3) obj;
        // The Json instance is built from ApiJsonConfig before it is registered on the client
        // configuration.
        a_2.a(clientConfig, d0_2.e(ApiJsonConfig.INSTANCE));
        return Unit.INSTANCE;
    }

    public ApiJsonInstaller() { super(1); }
}
