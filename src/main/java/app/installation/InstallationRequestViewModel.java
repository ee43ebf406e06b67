/*
 * Holds the installation request screen's state as public fields: coordinates as strings, a
 * network client holder, field errors in formState and API message events.
 */
package app.installation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repo.safecall.NetworkClientHolder;

import forms.state.FieldErrorsState;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.models.Message;

public final class InstallationRequestViewModel extends ViewModel {
    /**
     * Both coordinates stay null until something assigns them, since nothing in this type sets
     * them.
     */
    public String latitude;
    public String longitude;
    public final NetworkClientHolder apiHolder = new NetworkClientHolder(1);
    public final MutableLiveData<FieldErrorsState> formState = new MutableLiveData<>();
    public final MutableLiveData<ApiEvent<Message>> messageEvents = new MutableLiveData<>();
}
