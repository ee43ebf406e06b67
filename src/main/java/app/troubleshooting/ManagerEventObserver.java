/*
 * One-argument callback that passes an ApiEvent's success value, through getSuccessIfPresent, to a
 * ManagerObserver bound to the same steps fragment. Any argument that is not an ApiEvent fails the
 * cast.
 */
package app.troubleshooting;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStepsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ManagerEventObserver extends Lambda implements Function1 {
    public final TroubleShootingStepsFragment fragment;

    public ManagerEventObserver(TroubleShootingStepsFragment troubleShootingStepsFragment) {
        super(1);
        this.fragment = troubleShootingStepsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ApiEvent) obj).getSuccessIfPresent(new ManagerObserver(this.fragment));
        return Unit.INSTANCE;
    }
}
