/*
 * Fills the stats fragment's two chart views from a traffic response. The dates view gets each
 * item's start date and the stats view gets a copy of the item list, then a one-second animator is
 * started with the stats view. Both steps read the fragment's binding, which must be set when the
 * handler runs.
 */
package app.stats.paging;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import animation.listeners.UpdateListenerAdapter;

import net.obdavik.user.databinding.FragmentStatsBinding;

import java.util.ArrayList;
import java.util.List;

import net.obdavik.models.AggregatedTraffic;
import net.obdavik.models.AggregatedTrafficResponse;
import net.obdavik.user.ui.custom.StatsDatesView;
import net.obdavik.user.ui.custom.StatsView;
import net.obdavik.user.ui.service.stats.StatsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class StatsResponseHandler extends Lambda implements Function1 {
    public final StatsFragment fragment;

    public StatsResponseHandler(StatsFragment statsFragment) {
        super(1);
        this.fragment = statsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AggregatedTrafficResponse aggregatedTrafficResponse = (AggregatedTrafficResponse) obj;
        // A null response throws at once, before any view is touched.
        Intrinsics.checkNotNullParameter(aggregatedTrafficResponse, "response");
        FragmentStatsBinding viewBinding = this.fragment.binding;
        // Throws if the fragment's binding is null, so no view is updated in that case.
        Intrinsics.checkNotNull(viewBinding);
        StatsDatesView statsDatesView = viewBinding.datesView;
        Iterable<AggregatedTraffic> aggregatedTraffic = aggregatedTrafficResponse.getAggregatedTraffic();
        List list;
        if (aggregatedTraffic != null) {
            // Capacity is the list size when it is a collection, or 10 otherwise; one Long is
            // added per traffic item in order, with a null from date stored as 0.
            ArrayList dates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(aggregatedTraffic, 10));
            list = dates;
            for (AggregatedTraffic trafficItem : aggregatedTraffic) {
                Long fromDate = trafficItem.getFromDate();
                dates.add(Long.valueOf(fromDate != null ? fromDate.longValue() : 0L));
            }
        } else {
            // A null list gives an empty list, so the dates view is cleared rather than keeping
            // its old values.
            list = CollectionsKt.emptyList();
        }
        statsDatesView.values = list;
        statsDatesView.invalidate();
        FragmentStatsBinding viewBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        StatsView statsView = viewBinding2.statsView;
        List<AggregatedTraffic> aggregatedTraffic3 = aggregatedTrafficResponse.getAggregatedTraffic();
        List traffics = aggregatedTraffic3 == null ? CollectionsKt.emptyList() : aggregatedTraffic3;
        // toList copies the items, so later changes to the response list do not reach the view.
        statsView.traffics = CollectionsKt.toList(traffics);
        // Animates from 0 to 100 over 1000 ms with deceleration; the update listener is bound to
        // the stats view.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 100.0f);
        ofFloat.setDuration(1000L);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.addUpdateListener(new UpdateListenerAdapter(2, statsView));
        ofFloat.start();
        return Unit.INSTANCE;
    }
}
