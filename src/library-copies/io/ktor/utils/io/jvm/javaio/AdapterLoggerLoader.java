package io.ktor.utils.io.jvm.javaio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for BlockingKt's lazy logger. SynchronizedLazyImpl calls it when the value is first
 * read.
 */
public final class AdapterLoggerLoader extends Lambda implements Function0 {
    public static final AdapterLoggerLoader INSTANCE = new AdapterLoggerLoader();

    public AdapterLoggerLoader() {
        super(0);
    }

    /**
     * Takes no arguments; each call passes BlockingReadAdapter's class to org.slf4j.LoggerFactory.getLogger and returns the
     * result.
     */
    @Override
    public final Object invoke() {
        return org.slf4j.LoggerFactory.getLogger(BlockingReadAdapter.class);
    }
}
