package ui.main;

import ee.a_2;

import fe.k_2;

// lambda that always answers false
public final class FalseProvider extends k_2 implements a_2 {
    /**
     * Shared instance, since b() returns Boolean.FALSE on every call.
     */
    public static final FalseProvider INSTANCE = new FalseProvider();

    public FalseProvider() {
        super(0);
    }

    @Override
    public final Object b() {
        return Boolean.FALSE;
    }
}
