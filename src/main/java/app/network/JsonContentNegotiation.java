package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Installs content negotiation using a Json instance built from JsonSerializerConfig.
 */
public final class JsonContentNegotiation extends Lambda implements Function1 {
    public static final JsonContentNegotiation INSTANCE = new JsonContentNegotiation();

    @Override
    public final Object invoke(Object object) {
        dc.a_2.a_3 clientConfig = (dc.a_2.a_3) object;
        Intrinsics.checkNotNullParameter(clientConfig, "$this$install");
        // The Json instance is built again each time this block runs.
        bd.a_2.a(clientConfig, d9.d0_2.e(JsonSerializerConfig.INSTANCE));
        return Unit.INSTANCE;
    }

    public JsonContentNegotiation() {
        super(1);
    }
}
