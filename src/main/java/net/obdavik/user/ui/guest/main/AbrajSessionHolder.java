package net.obdavik.user.ui.guest.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Keeps the id of the install session that startInstall answered with, for AbrajInstallListener.
 */
public final class AbrajSessionHolder extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Ref.IntRef sessionId;

    public AbrajSessionHolder(Ref.IntRef sessionId) {
        super(1);
        this.sessionId = sessionId;
    }

    @Override
    public final Unit invoke(Integer id) {
        // Written into the same IntRef the listener reads; unboxing throws if id is null.
        sessionId.element = id;
        return Unit.INSTANCE;
    }
}
