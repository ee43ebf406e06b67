/*
 * Replays the click action of the protected service that ServiceClickHandler stored on the
 * fragment; DelayedUpdateListener schedules it after an update.
 */
package services.fragment.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.user.model.dto.Service;
import net.obdavik.user.ui.service.list.ServicesFragment;

public final class ProtectedServiceClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final ServicesFragment fragment;

    @Override
    public final Unit invoke() {
        Service protectedService = fragment.service;
        // If no protected service was stored first, this throws an uninitialized-property
        // exception.
        if (protectedService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickedProtectedService");
        }
        // The fragment's service is read at call time, so a later protected tap that replaces it
        // changes what runs here.
        protectedService.getClick().invoke();
        return Unit.INSTANCE;
    }

    public ProtectedServiceClickHandler(ServicesFragment servicesFragment) {
        super(0);
        this.fragment = servicesFragment;
    }
}
