package app.handler;

import ne.i_2;
import ne.j_2;

import sd.Unit;

public final class ResumeRunnable implements Runnable {
    public final HandlerContext continuation;
    public final i_2 dispatcher;

    public ResumeRunnable(j_2 dispatcher, HandlerContext continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        // When posted, calls C with the HandlerContext and Unit.INSTANCE; no result is carried.
        this.dispatcher.C(this.continuation, Unit.INSTANCE);
    }
}
