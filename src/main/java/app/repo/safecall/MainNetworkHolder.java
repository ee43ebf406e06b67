/*
 * Holds one MainNetwork. The constructor's int never changes the result, because every value
 * reaches the same branch.
 */
package app.repo.safecall;

import app.network.MainNetwork;

public final class MainNetworkHolder extends ErrorMapper {
    public final MainNetwork network;

    public MainNetworkHolder(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
            default:
                network = new MainNetwork();
                break;
        }
    }
}
