/*
 * Supplies the UpdateStatus serializer as a no-argument function, and every invoke returns the one
 * shared UpdateStatusSerializer instance.
 */
package net.obdavik.models;

import ee.Function0;

import fe.Lambda;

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
