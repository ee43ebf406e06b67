/*
 * Installs the JSON converter for application/json bodies on the main API client. The Json
 * instance is derived from Json.Default with ApiJsonConfig applied.
 */
package app.network;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiContentNegotiation extends Lambda implements Function1 {
    public static final ApiContentNegotiation INSTANCE = new ApiContentNegotiation();

    @Override
    public final Object invoke(Object obj) {
        ContentNegotiation.Config clientConfig = (ContentNegotiation.Config) obj;
        // The Json format is built when the plugin is configured, not per request. Only
        // application/json is registered, so other content types pass through unconverted.
        JsonSupportKt.json(clientConfig, JsonKt.Json(Json.Default, ApiJsonConfig.INSTANCE), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
    }

    public ApiContentNegotiation() { super(1); }
}
