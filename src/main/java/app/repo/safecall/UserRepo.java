/*
 * Extends ErrorMapper and creates its own MainNetwork and AuthPreferences when constructed.
 */
package app.repo.safecall;

import app.network.MainNetwork;
import app.prefs.AuthPreferences;

public final class UserRepo extends ErrorMapper {
    public final MainNetwork mainNetwork = new MainNetwork();
    public final AuthPreferences authPreferences = new AuthPreferences();
}
