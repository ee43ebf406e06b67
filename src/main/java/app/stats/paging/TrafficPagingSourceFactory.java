/*
 * A no-argument function that returns a new TrafficPagingSource on each call, built from holder's
 * api as read at that moment.
 */
package app.stats.paging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrafficPagingSourceFactory extends Lambda<TrafficPagingSource> implements Function0<TrafficPagingSource> {
    public final StatsHolder holder;

    public TrafficPagingSourceFactory(StatsHolder statsHolder) {
        super(0);
        this.holder = statsHolder;
    }

    @Override
    public final TrafficPagingSource invoke() {
        return new TrafficPagingSource(this.holder.api);
    }
}
