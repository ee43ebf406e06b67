/*
 * Sets the JSON format for the main API client. It pretty-prints encoded request bodies, parses
 * non-strict JSON leniently, and silently skips response fields that no model declares.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

public final class ApiJsonConfig extends Lambda implements Function1 {
    public static final ApiJsonConfig INSTANCE = new ApiJsonConfig();

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        jsonBuilder.setPrettyPrint(true);
        jsonBuilder.setLenient(true);
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    public ApiJsonConfig() { super(1); }
}
