package app.repo.safecall;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import net.obdavik.models.NetworkError;
import net.obdavik.models.NetworkExceptions;

public class ErrorMapper {
    public final cf.i_2 json;

    public ErrorMapper() {
        // Each instance builds its own decoder, configured by JsonConfigurator.
        this.json = d9.d0_2.e(JsonConfigurator.INSTANCE);
    }

    public final String parseErrorMessage(String errorBody) {
        String localizedMessage;
        // A null errorBody throws here, outside the try, so it is not mapped to a message.
        Intrinsics.checkNotNullParameter(errorBody, "body");
        try {
            cf.i_2 json2 = this.json;
            localizedMessage = ((NetworkError) json2.e(d9.d0_2.u(json2.b, Reflection.getOrCreateKotlinClass(NetworkError.class)), errorBody)).getErrorMessage();
        } catch (Exception unused) {
            localizedMessage = NetworkExceptions.CONNECTION_DECODING_JSON.getLocalizedMessage();
        }
        return localizedMessage;
    }

}
