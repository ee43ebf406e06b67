package app.rewards;

import app.network.MainNetwork;

/**
 * Holds the MainNetwork that RewardsPagingSourceFactory hands to each new loader.
 */
public final class RewardsHolder {
    public final MainNetwork api = new MainNetwork();
}
