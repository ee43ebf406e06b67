/*
 * A one-argument callback that removes a ResumeRunnable from its HandlerContext's handler queue
 * when invoked.
 */
package kotlinx.coroutines.android;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RemoveCallbackBlock extends Lambda implements Function1 {
    public final HandlerContext owner;
    public final Runnable task;

    @Override
    public final Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        HandlerContext handlerContext = this.owner;
        Runnable runnable = this.task;
        handlerContext.handler.removeCallbacks(runnable);
        return Unit.INSTANCE;
    }

    public RemoveCallbackBlock(HandlerContext owner, ResumeRunnable task) {
        // Arity 1 matches Function1. The argument is cast to Throwable, so a value that is not a
        // Throwable throws ClassCastException.
        super(1);
        this.owner = owner;
        this.task = task;
    }
}
