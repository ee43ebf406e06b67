/*
 * Navigates from the services screen to the speed test screen through NavigationHelper.
 */
package services.fragment.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.obdavik.user.ui.service.list.ServicesFragment;

import uiutil.NavigationHelper;

public final class OpenSpeedTest extends Lambda<Unit> implements Function0<Unit> {
    public final ServicesFragment fragment;

    @Override
    public final Unit invoke() {
        // No ping results are passed, so the troubleshooting_results argument is stored as null.
        NavigationHelper.navigateTo(new ActionToSpeedTest(null), fragment);
        return Unit.INSTANCE;
    }


    public OpenSpeedTest(ServicesFragment servicesFragment) {
        super(0);
        this.fragment = servicesFragment;
    }

}
