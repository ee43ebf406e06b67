package app.concurrent;

import ee.Function0;

import fe.Lambda;

public final class MainDispatcherLoader extends Lambda implements Function0 {
    public static final MainDispatcherLoader instance = new MainDispatcherLoader();

    public MainDispatcherLoader() {
        super(0);
    }

    /**
     * Takes no arguments; each call passes BlockingReadAdapter's class to ah.c_2.b and returns the
     * result.
     */
    @Override
    public final Object invoke() {
        return ah.c_2.b(BlockingReadAdapter.class);
    }
}
