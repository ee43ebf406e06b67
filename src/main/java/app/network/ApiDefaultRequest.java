/*
 * Supplies the defaults merged into main API requests: host, base path, scheme and port from the
 * current environment, plus Accept, Accept-Language and Platform headers. Every environment value
 * is read through mainNetwork.environment.current() each time the defaults are applied, so a
 * changed environment shows up in requests built afterwards.
 */
package app.network;

import android.os.Build;
import app.update.LanguageKt;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.request.UtilsKt;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLProtocol;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

public final class ApiDefaultRequest extends Lambda implements Function1 {
    public final MainNetwork mainNetwork;

    @Override
    public final Object invoke(Object obj) {
        DefaultRequest.DefaultRequestBuilder defaultRequestBuilder = (DefaultRequest.DefaultRequestBuilder) obj;
        // current() is called separately for host, scheme and port, so each value comes from
        // whatever environment is current at that call.
        String host = mainNetwork.environment.current().getApiHost();
        defaultRequestBuilder.getUrl().setHost(host);
        URLBuilder urlBuilder = defaultRequestBuilder.getUrl();
        // The trailing slash matters. A request path without a leading slash is appended under
        // /api/v1/users/, while one starting with a slash replaces the base path.
        String basePath = "/api/v1/users/";
        URLBuilderKt.setEncodedPath(urlBuilder, basePath);
        // createOrDefault maps a known scheme name such as http or https to its protocol. An
        // unrecognised name still yields a protocol object rather than an exception.
        urlBuilder.setProtocol(URLProtocol.Companion.createOrDefault(mainNetwork.environment.current().getScheme()));
        // Set explicitly, so the environment's port is used instead of the scheme's default.
        urlBuilder.setPort(mainNetwork.environment.current().getPort());
        UtilsKt.header(defaultRequestBuilder, "Accept", "application/json");
        // Accept-Language is taken from LanguageKt.currentLanguage() each time the defaults are applied.
        UtilsKt.header(defaultRequestBuilder, "Accept-Language", LanguageKt.currentLanguage());
        // The device name is computed here but never sent.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceName;
        if (model.startsWith(manufacturer)) {
            if (model.length() > 0) {
                char first = model.charAt(0);
                if (Character.isLowerCase(first)) {
                    CharsKt.titlecase(first, Locale.getDefault());
                } else {
                    String.valueOf(first);
                }
                deviceName = model.substring(1);
            }
        } else {
            String combined = manufacturer + " " + model;
            if (combined.length() > 0) {
                char first = combined.charAt(0);
                if (Character.isLowerCase(first)) {
                    CharsKt.titlecase(first, Locale.ROOT);
                } else {
                    String.valueOf(first);
                }
                deviceName = combined.substring(1);
            }
        }
        // Platform is a fixed value, identical on every device.
        UtilsKt.header(defaultRequestBuilder, "Platform", "android");
        return Unit.INSTANCE;
    }

    public ApiDefaultRequest(MainNetwork mainNetwork) { super(1); this.mainNetwork = mainNetwork; }
}
