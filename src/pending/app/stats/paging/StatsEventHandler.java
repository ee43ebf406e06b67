package app.stats.paging;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.ui.service.stats.StatsFragment;

import sd.o_2;

/**
 * Passes each ApiEvent's success payload, when present, to a new StatsResponseHandler.
 */
public final class StatsEventHandler extends fe.k_2 implements ee.l_2 {
    public final StatsFragment fragment;

    public StatsEventHandler(StatsFragment statsFragment) {
        super(1);
        this.fragment = statsFragment;
    }

    @Override
    public final Object m(Object obj) {
        ((ApiEvent) obj).getSuccessIfPresent(new StatsResponseHandler(this.fragment));
        return o_2.a;
    }
}
