/*
 * Zero-argument callback that holds a RewardsFragment. Invoking it calls retry on the fragment's
 * rewardsAdapter, whereas UpdateRewardsListener calls refresh.
 */
package app.rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.obdavik.user.ui.rewards.RewardsFragment;

/**
 * A no-argument callback that retries the fragment's rewardsAdapter.
 */
public final class RefreshRewardsAction extends Lambda implements Function0 {
    public final RewardsFragment fragment;

    public RefreshRewardsAction(RewardsFragment rewardsFragment) {
        super(0);
        this.fragment = rewardsFragment;
    }

    @Override
    public final Object invoke() {
        // The adapter is read at call time, so whichever adapter the fragment holds then is
        // retried.
        this.fragment.rewardsAdapter.retry();
        return Unit.INSTANCE;
    }
}
