package io.ktor.utils.io.jvm.javaio;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds a single value built once, when this class is first loaded, from the shared loader
 * singleton.
 */
public final class BlockingKt {
    public static final SynchronizedLazyImpl ADAPTER_LOGGER$delegate;

    static {
        AdapterLoggerLoader m = AdapterLoggerLoader.INSTANCE;
        // The logger is created on the first read of the value, under the lazy's lock.
        ADAPTER_LOGGER$delegate = new SynchronizedLazyImpl<>(m);
    }
}
