/*
 * Configures a kotlinx.serialization JsonBuilder to ignore unknown keys, offered as a shared
 * singleton one-argument function that returns Unit.
 */
package app.installation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class JsonConfigurer extends Lambda implements Function1 {
    public static final JsonConfigurer instance = new JsonConfigurer();

    public JsonConfigurer() {
        // Arity 1 matches Function1. Because invoke casts its argument to JsonBuilder, any other
        // argument type throws ClassCastException.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) obj;
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
