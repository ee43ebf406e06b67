/*
 * One-argument callback that passes an ApiEvent's success value, via getSuccessIfPresent, to an
 * OntIpObserver bound to the same start fragment, which then navigates on. A non-ApiEvent argument
 * fails the cast.
 */
package app.troubleshooting;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStartFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OntIpEventObserver extends Lambda implements Function1 {
    public final TroubleShootingStartFragment fragment;

    public OntIpEventObserver(TroubleShootingStartFragment troubleShootingStartFragment) {
        super(1);
        this.fragment = troubleShootingStartFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ApiEvent) obj).getSuccessIfPresent(new OntIpObserver(this.fragment));
        return Unit.INSTANCE;
    }
}
