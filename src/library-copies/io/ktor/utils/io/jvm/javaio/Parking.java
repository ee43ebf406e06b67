/*
 * Lets timed parking and waking by token be swapped for another mechanism.
 */
package io.ktor.utils.io.jvm.javaio;

public interface Parking<T> {
    void parkNanos(long nanos);

    void unpark(T token);
}
