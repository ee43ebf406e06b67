package app.network;

import bd.a_2;
import oblanex.d0_2;
import dc.a_2.a_3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Installs JSON content negotiation on the default client configuration using DefaultJsonConfig.
 */
public final class DefaultJsonInstaller extends Lambda implements Function1 {
    public static final DefaultJsonInstaller INSTANCE = new DefaultJsonInstaller();

    @Override
    public final Object invoke(Object obj) {
        a_3 clientConfig = (a_3) obj;
        // The Json instance is built from DefaultJsonConfig before it is registered on the client
        // configuration.
        a_2.a(clientConfig, d0_2.e(DefaultJsonConfig.INSTANCE));
        return Unit.INSTANCE;
    }

    public DefaultJsonInstaller() { super(1); }
}
