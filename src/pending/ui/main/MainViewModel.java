package ui.main;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.k0_2;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.models.UserNetworkType;

import app.repo.safecall.ApiHolder;
import app.repo.safecall.AuthRepo;
import app.repo.safecall.OntServiceHolder;

/**
 * Each instance builds its own AuthRepo; DestinationChangedListener reads the stored token through
 * authRepository.
 */
public final class MainViewModel extends b1_2 {

    public final AuthRepo authRepository = new AuthRepo();

    public final OntServiceHolder networkStore = new OntServiceHolder(2);

    public final ApiHolder eventStore = new ApiHolder(1);

    public final k0_2<ApiEvent<UserNetworkType>> networkType = new k0_2<>();

}
