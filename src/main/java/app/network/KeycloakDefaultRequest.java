/*
 * Supplies the defaults for each request of the authentication client: host, scheme and port from
 * authApi's current environment, a base path under the environment's realm, and Accept and
 * Platform headers. Unlike ApiDefaultRequest, it sends no Accept-Language header. Every value is
 * re-read through current() each time the defaults are applied.
 */
package app.network;

import android.os.Build;
import kotlin.text.CharsKt;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLProtocol;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.request.UtilsKt;

public final class KeycloakDefaultRequest extends Lambda implements Function1 {
    public final AuthApi authApi;

    @Override
    public final Object invoke(Object obj) {
        DefaultRequest.DefaultRequestBuilder defaultRequestBuilder = (DefaultRequest.DefaultRequestBuilder) obj;
        // Host comes from getAuthHost rather than the API host, so this client can point at a
        // different server than the main one.
        String host = authApi.environment.current().getAuthHost();
        defaultRequestBuilder.getUrl().setHost(host);
        URLBuilder urlBuilder = defaultRequestBuilder.getUrl();
        // For realm demo this gives /realms/demo/protocol/openid-connect/. The trailing slash lets
        // relative paths such as token resolve beneath it. setEncodedPath takes the string as
        // already percent-encoded, so the realm is used exactly as returned.
        String basePath = "/realms/" + authApi.environment.current().getRealm() + "/protocol/openid-connect/";
        URLBuilderKt.setEncodedPath(urlBuilder, basePath);
        // createOrDefault maps a known scheme name to its protocol. An unrecognised name still
        // yields a protocol object rather than an exception.
        urlBuilder.setProtocol(URLProtocol.Companion.createOrDefault(authApi.environment.current().getScheme()));
        urlBuilder.setPort(authApi.environment.current().getPort());
        UtilsKt.header(defaultRequestBuilder, "Accept", "application/json");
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

    public KeycloakDefaultRequest(AuthApi authApi) { super(1); this.authApi = authApi; }
}
