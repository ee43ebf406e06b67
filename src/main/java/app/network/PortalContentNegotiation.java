/*
 * Supplies the setup block for the Ktor ContentNegotiation plugin. It registers
 * kotlinx.serialization JSON for the application/json content type. The Json instance is built
 * from Json.Default with PortalJsonConfig applied as its builder block, so the plugin encodes and
 * decodes JSON bodies with those settings.
 */
package app.network;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Installs content negotiation using a Json instance built from PortalJsonConfig.
 */
public final class PortalContentNegotiation extends Lambda implements Function1 {
    /**
     * Shared stateless instance. Each call to invoke still builds its own Json object.
     */
    public static final PortalContentNegotiation INSTANCE = new PortalContentNegotiation();

    @Override
    public final Object invoke(Object object) {
        ContentNegotiation.Config clientConfig = (ContentNegotiation.Config) object;
        Intrinsics.checkNotNullParameter(clientConfig, "$this$install");
        // JsonKt.Json copies Json.Default's settings into a builder, runs PortalJsonConfig on it,
        // then creates the instance. This Json is registered only for application/json, so bodies
        // of other content types are not handled by it.
        JsonSupportKt.json(clientConfig, JsonKt.Json(Json.Default, PortalJsonConfig.INSTANCE), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
    }

    public PortalContentNegotiation() {
        super(1);
    }
}
