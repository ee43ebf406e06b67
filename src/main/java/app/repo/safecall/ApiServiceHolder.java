/*
 * Holds a MainNetwork and reads the stored auth response. loadAuthResponse takes the string saved
 * under the preferences' auth key and decodes it as an AuthResponse.
 */
package app.repo.safecall;

import app.network.MainNetwork;
import app.network.NetworkConfigProvider;
import app.prefs.AuthPreferences;
import net.obdavik.models.AuthResponse;

public final class ApiServiceHolder extends ErrorMapper {

    public final MainNetwork network = new MainNetwork();

    public final AuthResponse loadAuthResponse() {
        AuthResponse authResponse;
        try {
            kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
            AuthPreferences authPreferences = new AuthPreferences();
            // Decoding uses Json.Default, not the inherited json field, so an unknown key in the
            // stored string throws.
            authResponse = json.decodeFromString(AuthResponse.Companion.serializer(), authPreferences.getString(new AuthPreferences().authKeyName));
        } catch (Exception unused) {
            // Any exception from reading or decoding gives a fresh default AuthResponse, so
            // callers never see the exception.
            authResponse = new AuthResponse();
        }
        return authResponse;
    }

    /**
     * The NetworkConfigProvider created here is not kept.
     */
    public ApiServiceHolder() {
        new NetworkConfigProvider();
    }

}
