package app.stats.paging;

import app.update.p_2;

import com.google.android.material.button.MaterialButtonToggleGroup;

import oblanex.a1_2;

import fe.i_2;

import net.obdavik.user.R;
import net.obdavik.user.ui.service.stats.StatsFragment;

/**
 * Switches the stats period when a toggle button is checked and starts a new aggregated-stats job.
 */
public final class StatsToggleListener implements MaterialButtonToggleGroup.d_2 {
    public final StatsFragment fragment;

    public StatsToggleListener(StatsFragment statsFragment) {
        this.fragment = statsFragment;
    }

    @Override
    public final void a(int checkedId, boolean isChecked) {
        StatsFragment statsFragment = this.fragment;
        int initialIndex = StatsFragment.INITIAL_INDEX;
        i_2.e(statsFragment, "this$0");
        // Uncheck events are ignored. Re-checking the type already shown returns early, so no
        // duplicate job starts.
        if (isChecked) {
            // The button id maps to "daily", "weekly" or "monthly". Any other id falls back to
            // "daily".
            String str = checkedId != R.id.btn_daily ? checkedId != R.id.btn_monthly ? checkedId != R.id.btn_weekly ? "daily" : "weekly" : "monthly" : "daily";
            if (i_2.a(statsFragment.statsType, str)) {
                return;
            }
            statsFragment.statsType = str;
            StatsViewModel statsViewModel = (StatsViewModel) statsFragment.viewModel.getValue();
            statsViewModel.getClass();
            p_2.J(a1_2.v(statsViewModel), null, 0, new AggregatedStatsJob(statsViewModel, str, null), 3);
        }
    }
}
