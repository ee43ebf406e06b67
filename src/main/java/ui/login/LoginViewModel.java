/*
 * Holds the login screen's state: the auth repository, LiveData for the login form state, auth
 * results and network-type lookups, and plain fields for the typed input, the chosen network type,
 * and the in-progress and saved-account flags.
 */
package ui.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repo.safecall.AuthRepo;

import forms.state.LoginFormState;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.models.AuthResponse;
import net.obdavik.models.UserNetworkType;

public final class LoginViewModel extends ViewModel {
    public final AuthRepo authRepo = new AuthRepo();
    public final MutableLiveData<LoginFormState> loginFormState = new MutableLiveData<>();
    public boolean inProgress;
    public String inputValue = "";
    /**
     * "wireless", "ftth" or "public"; empty until the type is looked up or picked.
     */
    public String networkType = "";
    public boolean fromSavedAccount;
    public final MutableLiveData<ApiEvent<AuthResponse>> authResult = new MutableLiveData<>();
    public final MutableLiveData<ApiEvent<UserNetworkType>> networkTypeResult = new MutableLiveData<>();
}
