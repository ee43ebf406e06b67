/*
 * Implements Parking by handing the work to LockSupport, so a thread can be suspended for a time
 * or woken. INSTANCE is the shared object that ParkerRegistry falls back to.
 */
package io.ktor.utils.io.jvm.javaio;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.LockSupport;

public final class DefaultParking implements Parking {
    public static final DefaultParking INSTANCE = new DefaultParking();

    @Override
    public final void parkNanos(long parkNanos) {
        // A negative duration is rejected with IllegalArgumentException before parking, while zero
        // is let through.
        boolean valid = parkNanos >= 0;
        if (!valid) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        LockSupport.parkNanos(parkNanos);
    }

    @Override
    public final void unpark(Object token) {
        Thread thread = (Thread) token;
        Intrinsics.checkNotNullParameter(thread, "token");
        LockSupport.unpark(thread);
    }
}
