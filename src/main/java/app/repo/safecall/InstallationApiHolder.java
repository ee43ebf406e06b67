package app.repo.safecall;

import app.network.PortalNetwork;
import app.network.MainNetwork;
import app.network.PublicNetwork;

public final class InstallationApiHolder extends ErrorMapper {
    public final Object cacheStore;

    public InstallationApiHolder(int arrangement) {
        // 1 selects PublicNetwork and 2 selects MainNetwork. Every other value, including 0 and
        // negatives, selects PortalNetwork.
        switch (arrangement) {
            case 1:
                cacheStore = new PublicNetwork();
                break;
            case 2:
                cacheStore = new MainNetwork();
                break;
            default:
                cacheStore = new PortalNetwork();
                break;
        }
    }
}
