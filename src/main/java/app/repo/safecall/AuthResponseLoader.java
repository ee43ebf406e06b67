package app.repo.safecall;

import app.network.MainNetwork;
import app.prefs.AuthPreferences;
import kotlin.jvm.internal.Reflection;
import net.obdavik.models.AuthResponse;

public final class AuthResponseLoader extends ErrorMapper {
    public final MainNetwork network = new MainNetwork();

    public final AuthResponse loadAuthResponse() {
        AuthResponse authResponse;
        try {
            kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.d;
            AuthPreferences preferences = new AuthPreferences();
            // Decodes the string saved under authKeyName as an AuthResponse.
            authResponse = (AuthResponse) json.e(d9.d0_2.u(json.b, Reflection.getOrCreateKotlinClass(AuthResponse.class)), preferences.getString(new AuthPreferences().authKeyName));
        } catch (Exception unused) {
            authResponse = new AuthResponse(null, null, null, null, null, null, null, null, 255, null);
        }
        return authResponse;
    }
}
