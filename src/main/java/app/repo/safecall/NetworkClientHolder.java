/*
 * Picks one network client by an int and keeps it in an Object field. Callers must cast
 * networkClient to the class that the variant selects.
 */
package app.repo.safecall;

import app.network.PortalNetwork;
import app.network.MainNetwork;
import app.network.PublicNetwork;

public final class NetworkClientHolder extends ErrorMapper {
    public final Object networkClient;

    public NetworkClientHolder(int variant) {
        // 1 selects PublicNetwork and 2 selects MainNetwork. Every other value, including 0 and
        // negatives, selects PortalNetwork.
        switch (variant) {
            case 1:
                networkClient = new PublicNetwork();
                break;
            case 2:
                networkClient = new MainNetwork();
                break;
            default:
                networkClient = new PortalNetwork();
                break;
        }
    }
}
