package app.network;

import android.os.Build;
import androidx.fragment.app.v0_2;
import app.update.p_2;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import mc.e0;
import mc.i0_2;
import w6.a_2;

/**
 * Default request settings for the auth client, derived from the current environment of the
 * session.
 */
public final class KeycloakDefaultRequest extends Lambda implements Function1 {
    public final PackSession config;

    @Override
    public final Object invoke(Object obj) {
        ac.f.a_2 defaultRequestBuilder = (ac.f.a_2) obj;
        // Host is read from the environment on each invocation, so a changed environment takes
        // effect for clients built afterwards.
        String host = config.environment.current().authHost;
        defaultRequestBuilder.b.b = host;
        e0 urlBuilder = defaultRequestBuilder.b;
        // Path prefix for the realm's OpenID Connect endpoints, e.g. realm "main" gives
        // "/realms/main/protocol/openid-connect/".
        String concat = "/realms/" + config.environment.current().realm + "/protocol/openid-connect/";
        v0_2.q(urlBuilder, concat);
        urlBuilder.d(i0_2.d);
        a_2.W(defaultRequestBuilder, "Accept", "application/json");
        // The device name is computed here but never sent.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceName;
        // When the model already begins with the manufacturer, the manufacturer is not repeated.
        if (model.startsWith(manufacturer)) {
            // Empty strings are skipped so charAt(0) cannot throw.
            if (model.length() > 0) {
                char first = model.charAt(0);
                if (Character.isLowerCase(first)) {
                    p_2.U(first, Locale.getDefault());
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
                    p_2.U(first, Locale.ROOT);
                } else {
                    String.valueOf(first);
                }
                deviceName = combined.substring(1);
            }
        }
        // Every request carries Platform: android.
        a_2.W(defaultRequestBuilder, "Platform", "android");
        return Unit.INSTANCE;
    }

    public KeycloakDefaultRequest(PackSession config) { super(1); this.config = config; }
}
