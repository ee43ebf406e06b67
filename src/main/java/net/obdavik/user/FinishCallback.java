/*
 * Closes the installation request screen: invoke calls finish on the held screen. SuccessHandler
 * schedules this one second after it shows a success message.
 */
package net.obdavik.user;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FinishCallback extends Lambda<Unit> implements Function0<Unit> {
    public final InstallationRequestFragment activity;

    @Override
    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishCallback(InstallationRequestFragment activity) {
        super(0);
        this.activity = activity;
    }
}
