package kotlinx.coroutines.channels;

import kotlinx.coroutines.internal.Symbol;

/**
 * Receive implements this, and getOfferResult there always returns AbstractChannelKt.OFFER_SUCCESS.
 */
public interface ReceiveOrClosed<E>
{
    Symbol tryResumeReceive(Object affected);

    void c(E token);

    /**
     * LinkedListChannel stops queueing an element when the list tail is one of these.
     */
    Object getOfferResult();
}
