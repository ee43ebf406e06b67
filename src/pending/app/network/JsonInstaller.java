package app.network;

import bd.a_2;
import oblanex.d0_2;
import dc.a_2.a_3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Installs JSON content negotiation on a client configuration, using KeycloakJsonConfig to build
 * the Json instance.
 */
public final class JsonInstaller extends Lambda implements Function1 {
    public static final JsonInstaller INSTANCE = new JsonInstaller();

    @Override
    public final Object invoke(Object obj) {
        a_3 clientConfig = (a_3) obj;
        // The Json instance is built from KeycloakJsonConfig before it is registered on the client
        // configuration.
        a_2.a(clientConfig, d0_2.e(KeycloakJsonConfig.INSTANCE));
        return Unit.INSTANCE;
    }

    public JsonInstaller() { super(1); }
}
