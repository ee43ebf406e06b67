package kotlinx.coroutines.channels;

import ne.e0;

/**
 * Adds SendChannel to e0, so a producer body can send directly.
 */
public interface ProducerScope<E> extends e0, SendChannel<E> {

    /**
     * getChannel gives the sending side. ProducerCoroutine returns itself here.
     */
    public SendChannel<E> getChannel();
}
