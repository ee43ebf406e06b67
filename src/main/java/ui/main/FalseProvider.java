package ui.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// lambda that always answers false
public final class FalseProvider extends Lambda<Boolean> implements Function0<Boolean> {
    /**
     * Shared instance, since invoke() returns Boolean.FALSE on every call.
     */
    public static final FalseProvider INSTANCE = new FalseProvider();

    public FalseProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
