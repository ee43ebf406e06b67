/*
 * Base class for the repository holders. It builds one Json instance configured by
 * JsonConfigurator and uses it to turn an error response body into a readable message.
 */
package app.repo.safecall;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import net.obdavik.core.model.models.network.NetworkError;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.JsonKt;
import net.obdavik.models.NetworkExceptions;

public class ErrorMapper {
    public final kotlinx.serialization.json.Json json;

    public ErrorMapper() {
        this.json = JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonConfigurator.INSTANCE);
    }

    public final String parseErrorMessage(String errorBody) {
        String localizedMessage;
        // A null body throws here, outside the try block, so it never falls back to the default
        // message.
        Intrinsics.checkNotNullParameter(errorBody, "body");
        try {
            kotlinx.serialization.json.Json errorJson = this.json;
            // The body is decoded as NetworkError with a serializer looked up in this instance's
            // module, and its errorMessage is returned.
            localizedMessage = ((NetworkError) errorJson.decodeFromString(SerializersKt.serializer(errorJson.getSerializersModule(), Reflection.typeOf(NetworkError.class)), errorBody)).getErrorMessage();
        } catch (Exception unused) {
            // Malformed or mismatched JSON gives the localized text of CONNECTION_DECODING_JSON
            // instead.
            localizedMessage = NetworkExceptions.CONNECTION_DECODING_JSON.getLocalizedMessage();
        }
        return localizedMessage;
    }

}
