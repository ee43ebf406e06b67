/*
 * Declares a three-value status enum and a serializer that writes a value as its position and
 * reads a position back into a value. The descriptor lists the names in the same order as the
 * constants, so the encoded index, the descriptor element and the enum ordinal all match.
 * Companion.serializer hands out a cached serializer from a Lazy field built with PUBLICATION mode
 * and SerializerProvider.INSTANCE.
 */
package net.obdavik.models;

import af.Decoder;
import af.Encoder;

import bf.GeneratedSerializer;
import bf.EnumDescriptor;
import bf.z0_2;

import fe.DefaultConstructorMarker;
import fe.Intrinsics;

import sd.Lazy;
import sd.LazyThreadSafetyMode;

import w6.a_2;

import ye.KSerializer;
import ye.Serializable;

import ze.SerialDescriptor;

import zd.EnumEntries;

@Serializable
public enum UpdateStatus {
    /**
     * Order matters here: serialize sends ordinal() and deserialize indexes values(), so none is
     * 0, update is 1 and force_update is 2. Reordering the constants changes the encoded form.
     */
    none,update,force_update;

    public static final class Companion {
        public final KSerializer<UpdateStatus> serializer() {
            return getCachedSerializer();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final KSerializer getCachedSerializer() {
            return (KSerializer) UpdateStatus.cachedSerializerDelegate.getValue();
        }
    }

    public static final class UpdateStatusSerializer implements GeneratedSerializer<UpdateStatus> {
        public static final UpdateStatusSerializer INSTANCE = new UpdateStatusSerializer();
        private static final EnumDescriptor descriptor = new EnumDescriptor();

        private UpdateStatusSerializer() {
        }


        @Override
        public void serialize(Encoder encoder, UpdateStatus value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }


        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return z0_2.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Names are added in constant order, and decodeEnum returns an index into them. For
            // example, "update" gives 1, and values()[1] is update.
            descriptor.addElement("none", false);
            descriptor.addElement("update", false);
            descriptor.addElement("force_update", false);
        }

        @Override
        public UpdateStatus deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            return UpdateStatus.values()[decoder.decodeEnum(getDescriptor())];
        }
    }

    public static EnumEntries<UpdateStatus> getEntries() {
        return ENTRIES;
    }
    private static final EnumEntries ENTRIES = a_2.F(values());
    public static final UpdateStatus.Companion Companion = new UpdateStatus.Companion((DefaultConstructorMarker) null);
    /**
     * PUBLICATION mode lets racing threads each compute a value, but only the first value stored
     * is returned after that.
     */
    private static final Lazy<KSerializer<Object>> cachedSerializerDelegate = z0_2.g(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.INSTANCE);
}
