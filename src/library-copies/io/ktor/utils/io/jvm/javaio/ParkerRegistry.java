package io.ktor.utils.io.jvm.javaio;

public final class ParkerRegistry {
    public static final ThreadLocal<Parking<Thread>> parkingImplLocal = new ThreadLocal<>();

    /**
     * A per-thread override wins; when none is set, the shared DefaultParking is used.
     */
    public static final Parking<Thread> getParkingImpl() {
        Parking<Thread> current = parkingImplLocal.get();
        return current == null ? DefaultParking.INSTANCE : current;
    }
}
