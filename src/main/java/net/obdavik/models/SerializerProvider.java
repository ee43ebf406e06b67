package net.obdavik.models;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the enum serializer to the lazy cache in UpdateStatus; it returns the single shared
 * instance.
 */
public final class SerializerProvider extends Lambda implements Function0 {
    public static final SerializerProvider INSTANCE = new SerializerProvider();

    @Override
    public final Object invoke() {
        return UpdateStatus.UpdateStatusSerializer.INSTANCE;
    }

    public SerializerProvider() {
        super(0);
    }
}
