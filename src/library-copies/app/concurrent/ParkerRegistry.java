package app.concurrent;

public final class ParkerRegistry {
    public static final ThreadLocal<Parker<Thread>> parker = new ThreadLocal<>();

    /**
     * A per-thread override wins; when none is set, the shared ThreadParker is used.
     */
    public static final Parker<Thread> currentParker() {
        Parker<Thread> current = parker.get();
        return current == null ? ThreadParker.instance : current;
    }
}
