/*
 * Base of a waiting receiver node kept in the channel's lock-free list. Subclasses say how to
 * resume when the channel closes, while the offer result is fixed.
 */
package kotlinx.coroutines.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class Receive<E> extends LockFreeLinkedListNode implements ReceiveOrClosed<E>
{
    public abstract void resumeReceiveClosed(Closed<?> closed);

    /**
     * This method is final, so every subclass answers AbstractChannelKt.OFFER_SUCCESS.
     */
    @Override
    public final Object getOfferResult() {
        return AbstractChannelKt.OFFER_SUCCESS;
    }

    /**
     * The default gives no cancellation function; the method is open, so subclasses may supply
     * one.
     */
    public Function1<Throwable, Unit> resumeOnCancellationFun(E e) {
        return null;
    }
}
