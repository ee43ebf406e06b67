/*
 * Kotlin one-argument function that takes an ApiEvent, passes a response handler for the stats
 * fragment to getSuccessIfPresent and returns Unit.
 */
package app.stats.paging;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.ui.service.stats.StatsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatsEventHandler extends Lambda implements Function1 {
    public final StatsFragment fragment;

    public StatsEventHandler(StatsFragment statsFragment) {
        super(1);
        this.fragment = statsFragment;
    }

    /**
     * The argument must be an ApiEvent; any other type fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        ((ApiEvent) obj).getSuccessIfPresent(new StatsResponseHandler(this.fragment));
        return Unit.INSTANCE;
    }
}
