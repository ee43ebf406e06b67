/*
 * Enqueues the troubleshooting work when a loaded schedule asks for it, using the WorkManager and
 * request passed in by SuccessEventHandler.
 */
package net.obdavik.user.ui.main;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.TroubleshootingSchedule;

public final class StartTroubleshootingAction extends Lambda implements Function1 {
    public final WorkManager manager;
    public final OneTimeWorkRequest troubleshootingRequest;

    public StartTroubleshootingAction(WorkManager workManager, OneTimeWorkRequest request) {
        super(1);
        this.manager = workManager;
        this.troubleshootingRequest = request;
    }

    @Override
    public final Object invoke(Object obj) {
        TroubleshootingSchedule it = (TroubleshootingSchedule) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // areEqual against true treats a null flag like false, so only an explicit true enqueues
        // work.
        if (Intrinsics.areEqual(it.getShouldDoTroubleshooting(), true)) {
            // Unique work named startTroubleshooting with REPLACE cancels any pending or running
            // job of that name before queuing this request, so at most one such job is active.
            this.manager.enqueueUniqueWork("startTroubleshooting", ExistingWorkPolicy.REPLACE, Collections.singletonList(this.troubleshootingRequest));
        }
        return Unit.INSTANCE;
    }
}
