/*
 * Navigation step from the guest grid to the packages screen. It carries isPublic as the boolean
 * "is_public", which PackagesFragment reads, falling back to false, to choose between public and
 * user packages.
 */
package net.obdavik.user.ui.guest.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import net.obdavik.user.R;

/**
 * From the guest grid to the packages screen, with the public flag.
 */
public final class ActionMainToPackages implements NavDirections {
    public final boolean isPublic;

    public ActionMainToPackages(boolean isPublic) {
        this.isPublic = isPublic;
    }

    @Override
    public final int getActionId() {
        return R.id.action_mainFragment_to_packagesFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_public", this.isPublic);
        return bundle;
    }
}
