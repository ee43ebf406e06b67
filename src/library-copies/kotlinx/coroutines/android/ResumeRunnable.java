/*
 * Pairs a cancellable continuation with its HandlerContext. When the handler later runs this
 * runnable, the continuation is resumed in place with no second dispatch.
 */
package kotlinx.coroutines.android;

import ne.CancellableContinuation;
import ne.CancellableContinuationImpl;

import sd.Unit;

public final class ResumeRunnable implements Runnable {
    public final HandlerContext handlerContext;
    public final CancellableContinuation cancellableContinuation;

    public ResumeRunnable(CancellableContinuationImpl cancellableContinuation, HandlerContext handlerContext) {
        this.cancellableContinuation = cancellableContinuation;
        this.handlerContext = handlerContext;
    }

    @Override
    public final void run() {
        // When posted, calls resumeUndispatched with the HandlerContext and Unit.INSTANCE; no result is carried.
        this.cancellableContinuation.resumeUndispatched(this.handlerContext, Unit.INSTANCE);
    }
}
