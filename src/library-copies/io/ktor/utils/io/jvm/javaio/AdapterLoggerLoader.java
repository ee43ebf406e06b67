package io.ktor.utils.io.jvm.javaio;

import ee.Function0;

import fe.Lambda;

public final class AdapterLoggerLoader extends Lambda implements Function0 {
    public static final AdapterLoggerLoader INSTANCE = new AdapterLoggerLoader();

    public AdapterLoggerLoader() {
        super(0);
    }

    /**
     * Takes no arguments; each call passes BlockingReadAdapter's class to ah.LoggerFactory.getLogger and returns the
     * result.
     */
    @Override
    public final Object invoke() {
        return ah.LoggerFactory.getLogger(BlockingReadAdapter.class);
    }
}
