/*
 * Holds the state shared by the troubleshooting screens. It keeps repositories for the requests,
 * the collected ping results, the fixed three-step guide and the current step index. Live data
 * carries the event and status types that the observers in this package handle.
 */
package app.troubleshooting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.repo.safecall.AuthRepo;
import app.repo.safecall.MainNetworkHolder;
import app.repo.safecall.UserRepo;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.models.Manager;
import net.obdavik.models.OntIp;
import net.obdavik.models.TroubleshootingMessage;
import net.obdavik.models.UserNetworkType;
import net.obdavik.user.R;
import net.obdavik.user.model.dto.StepItem;
import net.obdavik.user.model.dto.TroubleShootStatus;

import kotlin.collections.CollectionsKt;

public final class TroubleShootingViewModel extends ViewModel {
    public final UserRepo managerRepo = new UserRepo();
    public final AuthRepo networkChecker = new AuthRepo();
    public final MainNetworkHolder troubleshootingApi = new MainNetworkHolder(2);
    /**
     * Raw list of PingResultArgs that NavigatePingResults copies into a PingResultArgs array, so
     * it must hold only that type or the copy fails.
     */
    public final ArrayList pingResults = new ArrayList();
    /**
     * Three steps; StepsPageObserver treats index size - 1, that is 2, as the last step.
     */
    public final List<StepItem> steps = CollectionsKt.listOf(new StepItem[]{new StepItem(R.string.troubleshoting_step1, R.drawable.ic_step_1), new StepItem(R.string.troubleshoting_step2, R.drawable.ic_step_2), new StepItem(R.string.troubleshoting_step3, R.drawable.ic_step_3)});
    /**
     * Starts at 0, the first step's index.
     */
    public final MutableLiveData<Integer> currentStep = new MutableLiveData<>(0);
    public String ontIp = "";
    public String networkType = "";
    public final MutableLiveData<TroubleShootStatus> troubleShootStatus = new MutableLiveData<>();
    public final MutableLiveData<ApiEvent<Manager>> managerEvent = new MutableLiveData<>();
    public final MutableLiveData<ApiEvent<UserNetworkType>> networkTypeEvent = new MutableLiveData<>();
    public final MutableLiveData<ApiEvent<OntIp>> ontIpEvent = new MutableLiveData<>();
    public final MutableLiveData<ApiEvent<TroubleshootingMessage>> messageEvent = new MutableLiveData<>();
}
