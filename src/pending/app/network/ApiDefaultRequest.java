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
 * Default request settings for the API client, derived from the current environment.
 */
public final class ApiDefaultRequest extends Lambda implements Function1 {
    public final MainNetworkScope config;

    @Override
    public final Object invoke(Object obj) {
        ac.f.a_2 defaultRequestBuilder = (ac.f.a_2) obj;
        // Uses apiHost rather than the auth host.
        String host = config.environment.current().apiHost;
        defaultRequestBuilder.b.b = host;
        e0 urlBuilder = defaultRequestBuilder.b;
        // All relative request paths resolve under "/api/v1/users/".
        String concat = "/api/v1/users/";
        v0_2.q(urlBuilder, concat);
        urlBuilder.d(i0_2.d);
        a_2.W(defaultRequestBuilder, "Accept", "application/json");
        // Accept-Language is taken from p_2.E() each time the defaults are applied.
        a_2.W(defaultRequestBuilder, "Accept-Language", p_2.E());
        // The device name is computed here but never sent.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceName;
        // The model alone is used when it already starts with the manufacturer; otherwise
        // "manufacturer model".
        if (model.startsWith(manufacturer)) {
            // Guards charAt(0) against an empty model.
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

    public ApiDefaultRequest(MainNetworkScope config) { super(1); this.config = config; }
}
