/*
 * Navigation directions from the services screen to the packages screen with one boolean argument,
 * which alone decides equality, hash and bundle contents; the no-argument constructor passes
 * false.
 */
package services.fragment.callbacks;

import android.os.Bundle;

import androidx.navigation.NavDirections;


import net.obdavik.user.R;


public final class ActionToPackages implements NavDirections {

    public final boolean isPublic;
    public final int actionId;

    public ActionToPackages() {
        this(false);
    }

    public ActionToPackages(boolean isPublic) {
        this.isPublic = isPublic;
        this.actionId = R.id.action_servicesFragment_to_packagesFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToPackages)) {
            return false;
        }
        return this.isPublic == ((ActionToPackages) other).isPublic;
    }

    @Override
    public final int hashCode() {
        boolean value = this.isPublic;
        // Hash is 1 for true and 0 for false, so equal directions hash alike.
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ActionServicesFragmentToPackagesFragment(isPublic=" + this.isPublic + ')';
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Written under the key "is_public", so a false value is stored explicitly rather than
        // left absent.
        result.putBoolean("is_public", this.isPublic);
        return result;
    }

    @Override

    public final int getActionId() {
        return this.actionId;
    }
}
