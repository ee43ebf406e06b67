/*
 * A no-argument function that returns a new RewardsPagingSource on each call, built from holder's
 * api as read at that moment.
 */
package app.rewards;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardsPagingSourceFactory extends Lambda<RewardsPagingSource> implements Function0<RewardsPagingSource> {
    public final RewardsHolder holder;

    public RewardsPagingSourceFactory(RewardsHolder rewardsHolder) {
        super(0);
        this.holder = rewardsHolder;
    }

    @Override
    public final RewardsPagingSource invoke() {
        return new RewardsPagingSource(this.holder.api);
    }
}
