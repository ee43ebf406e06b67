/*
 * Fragment-result listener for the rewards screen. It reloads the rewards list through
 * rewardsAdapter.refresh when the bundle's update flag is true.
 */
package app.rewards;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.obdavik.user.ui.rewards.RewardsFragment;

public final class UpdateRewardsListener extends Lambda implements Function2 {
    public final RewardsFragment fragment;

    public UpdateRewardsListener(RewardsFragment rewardsFragment) {
        super(2);
        this.fragment = rewardsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getBoolean returns false for an absent key, so a result without "update" leaves the list
        // unchanged.
        if (bundle.getBoolean("update")) {
            this.fragment.rewardsAdapter.refresh();
        }
        return Unit.INSTANCE;
    }
}
