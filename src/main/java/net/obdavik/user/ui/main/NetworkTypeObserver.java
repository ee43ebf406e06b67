/*
 * Reacts to the user's network type. For a non-public network it builds a coroutine-backed
 * LiveData that loads a troubleshooting schedule from the main activity's view model, and it
 * observes that LiveData with the activity as lifecycle owner. Results go to SuccessEventHandler,
 * which receives the WorkManager and one-time request held here so the troubleshooting work can be
 * enqueued.
 */
package net.obdavik.user.ui.main;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.UserNetworkType;

import app.installation.ForwardingObserver;

import viewmodel.TroubleshootingScheduleLoader;

public final class NetworkTypeObserver extends Lambda implements Function1 {
    public final MainActivity hostActivity;
    public final OneTimeWorkRequest troubleshootingRequest;
    public final WorkManager manager;

    public NetworkTypeObserver(MainActivity mainActivity, WorkManager workManager, OneTimeWorkRequest workRequest) {
        super(1);
        this.hostActivity = mainActivity;
        this.manager = workManager;
        this.troubleshootingRequest = workRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        UserNetworkType networkType = (UserNetworkType) obj;
        Intrinsics.checkNotNullParameter(networkType, "networkType");
        // Public networks do nothing; each non-public value creates and observes a fresh LiveData,
        // so repeated values add further observers.
        if (!networkType.isPublic()) {
            // 5000 ms is how long the liveData builder keeps its block running after the last
            // observer becomes inactive.
            LiveData data = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new TroubleshootingScheduleLoader(this.hostActivity.getViewModel(), null));
            data.observe(this.hostActivity, new ForwardingObserver(2, new SuccessEventHandler(this.manager, this.troubleshootingRequest)));
        }
        return Unit.INSTANCE;
    }
}
