package net.obdavik.user;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Closes the installation request screen; used once a request has succeeded.
 */
public final class FinishCallback extends Lambda<Unit> implements Function0<Unit> {
    public final InstallationRequestFragment fragment;

    @Override
    public final Unit invoke() {
        this.fragment.finish();
        return Unit.INSTANCE;
    }

    public FinishCallback(InstallationRequestFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
