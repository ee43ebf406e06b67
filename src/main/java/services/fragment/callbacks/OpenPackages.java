/*
 * Navigates from the services screen to the packages screen through NavigationHelper.
 */
package services.fragment.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.obdavik.user.ui.service.list.ServicesFragment;

import uiutil.NavigationHelper;

public final class OpenPackages extends Lambda<Unit> implements Function0<Unit> {
    public final ServicesFragment fragment;

    @Override
    public final Unit invoke() {
        // isPublic is false, the same as the no-argument ActionToPackages constructor, so the
        // bundle carries is_public set to false.
        NavigationHelper.navigateTo(new ActionToPackages(false), fragment);
        return Unit.INSTANCE;
    }

    public OpenPackages(ServicesFragment servicesFragment) {
        super(0);
        this.fragment = servicesFragment;
    }

}
