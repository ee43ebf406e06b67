/*
 * A disposable handle for a task posted to a HandlerContext's handler. Disposing it removes that
 * runnable from the handler, so it does not run if it is still queued.
 */
package kotlinx.coroutines.android;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerTaskHandle implements DisposableHandle {
    public final HandlerContext owner;
    public final Runnable task;

    public HandlerTaskHandle(HandlerContext owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void dispose() {
        HandlerContext handlerContext = this.owner;
        Runnable runnable = this.task;
        handlerContext.handler.removeCallbacks(runnable);
    }
}
