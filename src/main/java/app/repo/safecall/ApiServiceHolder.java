package app.repo.safecall;

import app.network.ClientConfigurator;
import app.network.MainNetwork;
import app.network2.NetworkConfigProvider;
import app.prefs.AuthPreferences;
import config.ConfigRegistry;
import kotlin.jvm.internal.Reflection;
import net.obdavik.models.AuthResponse;

public final class ApiServiceHolder extends ErrorMapper {

    public final MainNetwork network = new MainNetwork();

    public final AuthResponse loadAuthResponse() {
        AuthResponse authResponse;
        try {
            kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.d;
            AuthPreferences authPreferences = new AuthPreferences();
            // Decodes the string saved under authKeyName as an AuthResponse.
            authResponse = (AuthResponse) json.e(d9.d0_2.u(json.b, Reflection.getOrCreateKotlinClass(AuthResponse.class)), authPreferences.getString(new AuthPreferences().authKeyName));
        } catch (Exception unused) {
            authResponse = new AuthResponse(null, null, null, null, null, null, null, null, 255, null);
        }
        return authResponse;
    }

    /**
     * Every construction registers ClientConfigurator with ConfigRegistry again. The
     * NetworkConfigProvider created here is not kept.
     */
    public ApiServiceHolder() {
        new NetworkConfigProvider();
        ConfigRegistry.register(ClientConfigurator.INSTANCE);
    }

}
