package app.repo.safecall;

import app.network.MainNetwork;
import app.network.PublicNetwork;
import app.prefs.AuthPreferences;

/**
 * Each instance builds its own three stores when it is constructed.
 */
public final class CacheHolder extends ErrorMapper {
    public final MainNetwork listStore = new MainNetwork();
    public final PublicNetwork itemStore = new PublicNetwork();
    public final AuthPreferences keyStore = new AuthPreferences();
}
