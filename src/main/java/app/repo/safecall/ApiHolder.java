/*
 * Stores one object in api, chosen by the constructor's int. The value 3 gives an AuthPreferences,
 * and every other int gives a MainNetwork.
 */
package app.repo.safecall;

import app.network.MainNetwork;
import app.prefs.AuthPreferences;

public final class ApiHolder extends ErrorMapper {
    public final Object api;

    public ApiHolder(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
            default:
                api = new MainNetwork();
                break;
            case 3:
                api = new AuthPreferences();
                break;
        }
    }
}
