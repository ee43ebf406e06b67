/*
 * Holds one MainNetwork instance, created together with each holder.
 */
package app.stats.paging;

import app.network.MainNetwork;

public final class StatsHolder {
    public final MainNetwork api = new MainNetwork();
}
