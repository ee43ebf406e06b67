package kotlinx.coroutines.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImplKt;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.Symbol;

/**
 * Queue node for a suspended send. It holds the element and the sender's continuation.
 */
public class SendElement<E> extends Send
{
    public final ne.CancellableContinuation<Unit> cont;
    public final E pollResult;

    public SendElement(Object element, ne.CancellableContinuationImpl continuation) {
        // The cast is unchecked, and the element is stored as given, null included.
        this.pollResult = (E) element;
        this.cont = continuation;
    }

    @Override
    public final E getPollResult() {
        return this.pollResult;
    }

    @Override
    public final Symbol tryResumeSend() {
        // Returns null when cont.tryResume yields null, otherwise the CancellableContinuationImplKt.RESUME_TOKEN marker.
        return this.cont.tryResume(Unit.INSTANCE, null) == null ? null : CancellableContinuationImplKt.RESUME_TOKEN;
    }

    @Override
    public final void resumeSendClosed(Closed<?> closed) {
        Continuation<Unit> continuation = this.cont;
        Throwable th = closed.closeCause;
        // A close with no cause is reported as a ClosedSendChannelException carrying a fixed message, so the
        // continuation always gets a Throwable.
        if (th == null) {
            th = new ClosedSendChannelException("Channel was closed");
        }
        continuation.resumeWith(c9.ResultKt.createFailure(th));
    }

    @Override
    public final void A() {
        // A finishes a resume that tryResumeSend started, so tryResumeSend must have returned the
        // token first.
        this.cont.completeResume();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this) + '(' + this.pollResult + ')';
    }
}
