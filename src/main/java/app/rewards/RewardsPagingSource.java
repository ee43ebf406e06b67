package app.rewards;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardsPagingSource extends Lambda<RewardsPagingSource2> implements Function0<RewardsPagingSource2> {
    public final RewardsHolder holder;

    public RewardsPagingSource(RewardsHolder rewardsRepository) {
        super(0);
        this.holder = rewardsRepository;
    }

    @Override
    public final RewardsPagingSource2 invoke() {
        return new RewardsPagingSource2(this.holder.itemStore);
    }
}
