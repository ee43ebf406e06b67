/*
 * Installs a JSON converter for application/json bodies, using a Json instance derived from
 * Json.Default with DefaultJsonConfig applied. It differs from ApiContentNegotiation only in which
 * config lambda it passes.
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

public final class DefaultContentNegotiation extends Lambda implements Function1 {
    public static final DefaultContentNegotiation INSTANCE = new DefaultContentNegotiation();

    @Override
    public final Object invoke(Object obj) {
        ContentNegotiation.Config clientConfig = (ContentNegotiation.Config) obj;
        // Only application/json is registered, so bodies of any other content type are not
        // converted by this plugin.
        JsonSupportKt.json(clientConfig, JsonKt.Json(Json.Default, DefaultJsonConfig.INSTANCE), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
    }

    public DefaultContentNegotiation() { super(1); }
}
