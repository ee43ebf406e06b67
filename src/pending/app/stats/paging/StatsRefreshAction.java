package app.stats.paging;

import net.obdavik.user.ui.service.stats.StatsFragment;

import sd.o_2;

/**
 * Action with no arguments that calls u() on the fragment's adapter.
 */
public final class StatsRefreshAction extends fe.k_2 implements ee.a_2 {
    public final StatsFragment fragment;

    public StatsRefreshAction(StatsFragment statsFragment) {
        super(0);
        this.fragment = statsFragment;
    }

    @Override
    public final Object b() {
        this.fragment.adapter.u();
        return o_2.a;
    }
}
