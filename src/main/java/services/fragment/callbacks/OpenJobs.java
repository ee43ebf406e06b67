/*
 * Navigates from the services screen to the jobs list through NavigationHelper, using
 * argument-free ActionOnlyNavDirections with a fixed action id.
 */
package services.fragment.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.ActionOnlyNavDirections;

import net.obdavik.user.R;
import net.obdavik.user.ui.service.list.ServicesFragment;

import uiutil.NavigationHelper;

public final class OpenJobs extends Lambda<Unit> implements Function0<Unit> {
    public final ServicesFragment fragment;

    @Override
    public final Unit invoke() {
        // A new directions object is built on each call; it carries only the action id and an
        // empty argument bundle.
        NavigationHelper.navigateTo(new ActionOnlyNavDirections(R.id.action_servicesFragment_to_jobsListFragment), fragment);
        return Unit.INSTANCE;
    }

    public OpenJobs(ServicesFragment servicesFragment) {
        super(0);
        this.fragment = servicesFragment;
    }

}
