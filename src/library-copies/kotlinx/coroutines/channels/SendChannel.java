package kotlinx.coroutines.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ProducerCoroutine implements this and returns itself from getChannel.
 */
public interface SendChannel<E>
{
    /**
     * close takes a cause, w takes an element without suspending, and send suspends.
     */
    boolean close(Throwable cause);

    Object w(E element);

    Object send(E element, Continuation<? super Unit> continuation);
}
