package app.concurrent;

/**
 * Blocks and wakes threads, with the token saying which waiter to wake.
 */
public interface Parker<T> {
    void parkNanos(long nanos);

    void unpark(T token);
}
