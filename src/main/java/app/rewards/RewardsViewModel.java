/*
 * View model for the rewards flow. It owns the rewards, user and auth data holders, plus LiveData
 * for the add-info form state, its validated and message events, the OTP form state and the OTP
 * event.
 */
package app.rewards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.repo.safecall.AuthRepo;
import app.repo.safecall.UserRepo;
import forms.state.OtpFormState;
import forms.state.RewardsExtraDataState;
import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.models.Message;
import net.obdavik.models.Validated;

public final class RewardsViewModel extends ViewModel {
    public final RewardsHolder rewardsHolder = new RewardsHolder();
    public final UserRepo userRepository = new UserRepo();
    public final AuthRepo authRepo = new AuthRepo();
    /**
     * Each MutableLiveData is built with no value, so observers receive nothing until a value is
     * set or posted.
     */
    public final MutableLiveData<RewardsExtraDataState> extraDataState = new MutableLiveData<>();
    public final MutableLiveData<ApiEvent<Validated>> validatedEvent = new MutableLiveData<>();
    public final MutableLiveData<ApiEvent<Message>> messageEvent = new MutableLiveData<>();
    public final MutableLiveData<OtpFormState> otpFormState = new MutableLiveData<>();
    public final MutableLiveData<ApiEvent<Message>> otpEvent = new MutableLiveData<>();
}
