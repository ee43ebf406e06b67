/*
 * Observer callback for the troubleshooting-schedule LiveData. For each ApiEvent it hands
 * getSuccessIfPresent a StartTroubleshootingAction built from the stored WorkManager and request.
 */
package net.obdavik.user.ui.main;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.obdavik.core.model.models.events.ApiEvent;

public final class SuccessEventHandler extends Lambda implements Function1 {

    public final WorkManager manager;
    public final OneTimeWorkRequest troubleshootingRequest;

    public SuccessEventHandler(WorkManager workManager, OneTimeWorkRequest workRequest) {
        super(1);
        this.manager = workManager;
        this.troubleshootingRequest = workRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiEvent it = (ApiEvent) obj;
        // A new action is built for every event; whether it runs is decided by
        // getSuccessIfPresent.
        it.getSuccessIfPresent(new StartTroubleshootingAction(this.manager, this.troubleshootingRequest));
        return Unit.INSTANCE;
    }
}
