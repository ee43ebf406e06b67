/*
 * Holds the auth repository, two API holders, an AuthPreferences instance and LiveData for network
 * type and state; each is created along with the ViewModel and lives as long as it does.
 */
package ui.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import net.obdavik.core.model.models.events.ApiEvent;
import app.prefs.AuthPreferences;
import net.obdavik.models.UserNetworkType;

import app.repo.safecall.ApiHolder;
import app.repo.safecall.AuthRepo;
import app.repo.safecall.MainNetworkHolder;

public final class MainViewModel extends ViewModel {

    /**
     * DestinationChangedListener reads the stored auth value through this repository's
     * preferences.
     */
    public final AuthRepo authRepository = new AuthRepo();

    public final MainNetworkHolder scheduleApi = new MainNetworkHolder(2);

    public final ApiHolder unseenCountApi = new ApiHolder(1);

    public final MutableLiveData<ApiEvent<UserNetworkType>> networkType = new MutableLiveData<>();

    /**
     * A success with true each time the device's network changes.
     */
    public final MutableLiveData<ApiEvent<Boolean>> state = new MutableLiveData<>();

    public final AuthPreferences userPrefs = new AuthPreferences();

}
