/*
 * Groups a MainNetwork, a PublicNetwork and an AuthPreferences, each created with the source,
 * along with the inherited error-parsing Json.
 */
package app.repo.safecall;

import app.network.MainNetwork;
import app.network.PublicNetwork;
import app.prefs.AuthPreferences;

public final class PackagesSource extends ErrorMapper {
    public final MainNetwork mainNetwork = new MainNetwork();
    public final PublicNetwork publicNetwork = new PublicNetwork();
    public final AuthPreferences authPreferences = new AuthPreferences();
}
