/*
 * Holds the latest rounded ping latency as observable LiveData, unset until a value is set.
 */
package speedtest;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SpeedTestViewModel extends ViewModel {
    public final MutableLiveData<Long> latency = new MutableLiveData<>();
}
