package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Json builder settings shared by content negotiation.
 */
public final class JsonSerializerConfig extends Lambda implements Function1 {
    public static final JsonSerializerConfig INSTANCE = new JsonSerializerConfig();

    @Override
    public final Object invoke(Object object) {
        cf.c_2 jsonBuilder = (cf.c_2) object;
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        // Sets three boolean options on the builder; the fields are identified only by letter.
        jsonBuilder.f = true;
        jsonBuilder.d = true;
        jsonBuilder.c = true;
        return Unit.INSTANCE;
    }

    public JsonSerializerConfig() {
        super(1);
    }
}
