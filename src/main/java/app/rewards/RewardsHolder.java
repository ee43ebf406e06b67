package app.rewards;

import app.network.MainNetwork;

/**
 * Holds the MainNetwork that RewardsPagingSource hands to each new loader.
 */
public final class RewardsHolder {
    public final MainNetwork itemStore = new MainNetwork();
}
