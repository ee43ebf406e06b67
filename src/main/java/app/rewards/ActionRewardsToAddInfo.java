/*
 * Navigation directions from the rewards screen to the add-info screen that carry one title string
 * under the bundle key "title". Equality and hashing depend on the title alone, since the action
 * id is fixed.
 */
package app.rewards;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;
import net.obdavik.user.R;

public final class ActionRewardsToAddInfo implements NavDirections {
    public final int actionId;
    public final String title;

    public ActionRewardsToAddInfo(String title) {
        this.title = title;
        this.actionId = R.id.action_rewardsFragment_to_addInfoRewardFragment;
    }

    @Override
    public final String toString() {
        return "ActionRewardsFragmentToAddInfoRewardFragment(title=" + this.title + ')';
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on each call, so changing the returned bundle does not affect this
        // object.
        bundle.putString("title", this.title);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRewardsToAddInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, ((ActionRewardsToAddInfo) obj).title);
    }

    @Override
    public final int hashCode() {
        // A null title throws here, although equals compares null titles safely through
        // Intrinsics.areEqual.
        return this.title.hashCode();
    }
}
