/*
 * Installs a JSON converter for application/json bodies on the authentication client. The Json
 * instance is derived from Json.Default with KeycloakJsonConfig applied.
 */
package app.network;

import io.ktor.http.ContentType;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeycloakContentNegotiation extends Lambda implements Function1 {
    public static final KeycloakContentNegotiation INSTANCE = new KeycloakContentNegotiation();

    @Override
    public final Object invoke(Object obj) {
        ContentNegotiation.Config clientConfig = (ContentNegotiation.Config) obj;
        // KeycloakJsonConfig sets the same options as the other two JSON configs, so this client
        // parses responses exactly as the main API client does.
        JsonSupportKt.json(clientConfig, JsonKt.Json(Json.Default, KeycloakJsonConfig.INSTANCE), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
    }

    public KeycloakContentNegotiation() { super(1); }
}
