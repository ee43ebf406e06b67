package app.concurrent;

import ne.CoroutineDispatcher;

import wd.CoroutineContext;

import fe.Intrinsics;

public final class ImmediateDispatcher extends CoroutineDispatcher {
    public static final ImmediateDispatcher instance = new ImmediateDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        Intrinsics.e(context, "context");
        Intrinsics.e(block, "block");
        // Runs the block synchronously on the caller's thread; nothing is queued.
        block.run();
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        Intrinsics.e(context, "context");
        // Always true, so every resume goes through dispatch, which then runs it inline.
        return true;
    }
}
