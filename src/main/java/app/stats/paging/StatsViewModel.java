/*
 * View model for the stats screen holding an ApiHolder, a LiveData of aggregated traffic events,
 * and a StatsHolder with its own network client.
 */
package app.stats.paging;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repo.safecall.ApiHolder;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.models.AggregatedTrafficResponse;

public final class StatsViewModel extends ViewModel {
    public final ApiHolder apiHolder = new ApiHolder(2);
    /**
     * Mutable LiveData holding the latest ApiEvent that wraps an aggregated traffic response.
     */
    public final MutableLiveData<ApiEvent<AggregatedTrafficResponse>> events = new MutableLiveData<>();
    public final StatsHolder trafficHolder = new StatsHolder();

    public StatsViewModel() {
    }
}
