/*
 * Supplies the builder block for a kotlinx.serialization Json instance. Applying it turns on
 * pretty printing, lenient parsing and ignoring of unknown keys. PortalContentNegotiation applies
 * it to a builder seeded from Json.Default.
 */
package app.network;

import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortalJsonConfig extends Lambda implements Function1 {
    public static final PortalJsonConfig INSTANCE = new PortalJsonConfig();

    @Override
    public final Object invoke(Object object) {
        JsonBuilder jsonBuilder = (JsonBuilder) object;
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        // Pretty printing, lenient parsing and unknown keys ignored.
        jsonBuilder.setPrettyPrint(true);
        // Lenient mode lets the parser accept input that is not strictly valid JSON, such as
        // unquoted strings.
        jsonBuilder.setLenient(true);
        // Response fields with no matching property are skipped instead of making decoding throw a
        // SerializationException.
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    public PortalJsonConfig() {
        super(1);
    }
}
