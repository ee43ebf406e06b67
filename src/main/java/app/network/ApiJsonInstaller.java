package app.network;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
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
        ContentNegotiation.Config clientConfig = (ContentNegotiation.Config) obj;
        // The Json instance is built from ApiJsonConfig before it is registered on the client
        // configuration.
        JsonSupportKt.json(clientConfig, JsonKt.Json(Json.Default, ApiJsonConfig.INSTANCE), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
    }

    public ApiJsonInstaller() { super(1); }
}
