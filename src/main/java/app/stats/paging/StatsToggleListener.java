/*
 * Handles the daily, weekly and monthly toggle buttons by storing the chosen chart type on the
 * fragment and starting a new aggregated stats load through the fragment's view model.
 */
package app.stats.paging;


import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;
import net.obdavik.user.ui.service.stats.StatsFragment;

public final class StatsToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final StatsFragment fragment;

    public StatsToggleListener(StatsFragment statsFragment) {
        this.fragment = statsFragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        StatsFragment statsFragment = this.fragment;
        // Only the checked event acts; unchecking a button does nothing.
        if (isChecked) {
            // Any button id other than the three known ones falls back to daily.
            String chartType = checkedId != R.id.btn_daily ? checkedId != R.id.btn_monthly ? checkedId != R.id.btn_weekly ? "daily" : "weekly" : "monthly" : "daily";
            // Choosing the type already stored returns early, so no duplicate load starts.
            if (Intrinsics.areEqual(statsFragment.statsType, chartType)) {
                return;
            }
            statsFragment.statsType = chartType;
            StatsViewModel statsViewModel = statsFragment.viewModel.getValue();
            AggregatedStatsJobKt.launchAggregatedStats(statsViewModel, chartType);
        }
    }
}
