/*
 * Keeps the stats fragment it was built with and acts on it only when invoked as a Kotlin
 * Function0, returning Unit since it has no result.
 */
package app.stats.paging;

import net.obdavik.user.ui.service.stats.StatsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action with no arguments that calls retry() on the fragment's adapter.
 */
public final class StatsRefreshAction extends Lambda implements Function0 {
    public final StatsFragment fragment;

    public StatsRefreshAction(StatsFragment statsFragment) {
        super(0);
        this.fragment = statsFragment;
    }

    @Override
    public final Object invoke() {
        // The adapter field is read at call time, so retry goes to whatever adapter the fragment
        // holds when the action runs.
        this.fragment.adapter.retry();
        return Unit.INSTANCE;
    }
}
