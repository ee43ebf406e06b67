package kotlinx.coroutines.channels;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

/**
 * receive and receiveCatching suspend; each delivers its result through the given Continuation.
 */
public interface ReceiveChannel<E>
{
    void cancel(CancellationException cause);

    k_2<E> iterator();

    Object receive(Continuation<? super E> continuation);

    /**
     * Unlike receive, this delivers the result wrapped in ChannelResult rather than as the
     * element.
     */
    Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation);
}
