package kotlinx.coroutines.channels;

/**
 * Receive implements this, and getOfferResult there always returns ec.AbstractChannelKt.OFFER_SUCCESS.
 */
public interface ReceiveOrClosed<E>
{
    se.Symbol tryResumeReceive(Object affected);

    void c(E token);

    Object getOfferResult();
}
