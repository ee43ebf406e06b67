/*
 * Single shared builder callback that ErrorMapper passes to the Json factory. When invoked with a
 * JsonBuilder, it turns on ignoreUnknownKeys, so decoded bodies may hold fields that the target
 * classes don't declare.
 */
package app.repo.safecall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonConfigurator extends Lambda implements Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.serialization.json.JsonBuilder builder = (kotlinx.serialization.json.JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        // Only flag ignoreUnknownKeys is changed; every other builder setting keeps its default.
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
