package app.concurrent;

import sd.l_2;

/**
 * Holds a single value built once, when this class is first loaded, from the shared loader
 * instance.
 */
public final class MainDispatcherHolder {
    public static final l_2 mainDispatcher;

    static {
        MainDispatcherLoader m = MainDispatcherLoader.instance;
        mainDispatcher = new l_2<>(m);
    }
}
