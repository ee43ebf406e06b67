/*
 * Navigation directions from the services screen to the add-info-reward screen, carrying one title
 * string; the action id is fixed by the constructor, so equality and hashing depend only on the
 * title.
 */
package services.fragment.callbacks;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;



public final class ActionToAddInfoReward implements NavDirections {

    public final String title;
    public final int actionId;

    public ActionToAddInfoReward(String title) {
        this.title = title;
        this.actionId = R.id.action_servicesFragment_to_addInfoRewardFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToAddInfoReward)) {
            return false;
        }
        ActionToAddInfoReward actionToAddInfoReward = (ActionToAddInfoReward) other;
        if (!Intrinsics.areEqual(this.title, actionToAddInfoReward.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title must be non-null here or this throws NullPointerException, while equals
        // accepts null titles through areEqual.
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionServicesFragmentToAddInfoRewardFragment(title=" + this.title + ')';
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The title is the only argument, under the key "title".
        result.putString("title", this.title);
        return result;
    }

    @Override

    public final int getActionId() {
        return this.actionId;
    }
}
