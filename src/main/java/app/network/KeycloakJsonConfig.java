/*
 * Sets pretty-printed encoding, lenient parsing and skipping of unknown keys for the Json built in
 * KeycloakContentNegotiation. These match ApiJsonConfig and DefaultJsonConfig.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class KeycloakJsonConfig extends Lambda implements Function1 {
    public static final KeycloakJsonConfig INSTANCE = new KeycloakJsonConfig();

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        jsonBuilder.setPrettyPrint(true);
        jsonBuilder.setLenient(true);
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    public KeycloakJsonConfig() { super(1); }
}
