/*
 * Sets pretty-printed encoding, lenient parsing and skipping of unknown keys for the Json built in
 * DefaultContentNegotiation. These are the same three options ApiJsonConfig and KeycloakJsonConfig
 * set.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class DefaultJsonConfig extends Lambda implements Function1 {
    public static final DefaultJsonConfig INSTANCE = new DefaultJsonConfig();

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        jsonBuilder.setPrettyPrint(true);
        jsonBuilder.setLenient(true);
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    public DefaultJsonConfig() { super(1); }
}
