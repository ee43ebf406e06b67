/*
 * Holds one page of a paged list response, plus two derived fields, isDataFull and nextPage, and
 * converts it through kotlinx.serialization. Companion.serializer builds a serializer around a
 * given element serializer. That serializer decodes elements into locals, records each seen index
 * in seenMask and calls the mask-taking constructor. The constructor throws if any of the five
 * server fields is absent and computes isDataFull and nextPage from currentPage and lastPage when
 * their keys are missing. write$Self always writes the five server fields and writes the two
 * derived ones only when they differ from the computed value, unless the encoder asks for
 * defaults. The setters do not recompute the derived fields.
 */
package net.obdavik.models;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable
public class BasePagingResponse<T> {
    public static final Companion Companion = new Companion();
    /**
     * Static descriptor created with no serializer; the mask-taking constructor uses it only to
     * name the missing fields when it throws.
     */
    private static final SerialDescriptor cachedDescriptor;

    private Integer currentPage;
    private List<T> data;
    /**
     * Derived field: true when currentPage equals lastPage, including when both are null, unless
     * the input or a setter gives another value.
     */
    private boolean isDataFull;

    private Integer lastPage;
    /**
     * Derived field: currentPage + 1, with a null currentPage counted as 0, unless the input or a
     * setter gives another value.
     */
    private int nextPage;

    private Integer perPage;
    private Integer total;

    public static final class $serializer<T> implements GeneratedSerializer<BasePagingResponse<T>> {
        private final SerialDescriptor descriptor;
        /**
         * Serializer for the list items; only the public constructor sets it, so an instance made
         * with the private constructor alone would have null here.
         */
        private KSerializer<?> elementSerializer;

        private $serializer() {
            // A new descriptor for each serializer instance; the first five elements are required
            // (false) and the last two optional (true).
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("net.obdavik.models.BasePagingResponse", this, 7);
            pluginGeneratedSerialDescriptor.addElement("current_page", false);
            pluginGeneratedSerialDescriptor.addElement("data", false);
            pluginGeneratedSerialDescriptor.addElement("last_page", false);
            pluginGeneratedSerialDescriptor.addElement("per_page", false);
            pluginGeneratedSerialDescriptor.addElement("total", false);
            pluginGeneratedSerialDescriptor.addElement("isDataFull", true);
            pluginGeneratedSerialDescriptor.addElement("nextPage", true);
            this.descriptor = pluginGeneratedSerialDescriptor;
        }

        public $serializer(KSerializer<?> typeSerial0) {
            this();
            Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
            this.elementSerializer = typeSerial0;
        }

        private final KSerializer<T> getElementSerializer() {
            return (KSerializer<T>) this.elementSerializer;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Reports the single element serializer that this serializer was built with.
            return new KSerializer[]{this.elementSerializer};
        }

        @Override
        public BasePagingResponse<T> deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            // Bits 0 to 4 mark the five required keys and bits 5 and 6 the derived ones; for
            // example, all five required keys and no others give 31.
            int seenMask = 0;
            boolean isDataFull = false;
            int nextPage = 0;
            Integer currentPage = null;
            List list = null;
            Integer lastPage = null;
            Integer perPage = null;
            Integer total = null;
            boolean decoding = true;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        currentPage = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, currentPage);
                        seenMask |= 1;
                        continue;
                    case 1:
                        // The list is read with an ArrayListSerializer wrapping the element
                        // serializer, so every item is decoded as T.
                        list = (List) beginStructure.decodeNullableSerializableElement(descriptor, 1, new ArrayListSerializer(this.elementSerializer), list);
                        seenMask |= 2;
                        continue;
                    case 2:
                        lastPage = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, lastPage);
                        seenMask |= 4;
                        continue;
                    case 3:
                        perPage = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, perPage);
                        seenMask |= 8;
                        continue;
                    case 4:
                        total = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, total);
                        seenMask |= 16;
                        continue;
                    case 5:
                        // Unlike the nullable elements, these two are decoded as primitives, so a
                        // null in the input cannot be stored in them.
                        isDataFull = beginStructure.decodeBooleanElement(descriptor, 5);
                        seenMask |= 32;
                        continue;
                    case 6:
                        nextPage = beginStructure.decodeIntElement(descriptor, 6);
                        seenMask |= 64;
                        continue;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor);
            // Hands both the values and the mask to the constructor, which checks the required
            // bits and fills in the derived fields.
            return new BasePagingResponse<>(seenMask, currentPage, list, lastPage, perPage, total, isDataFull, nextPage, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match element indices: four nullable elements around the nullable item
            // list, then a plain Boolean and a plain Int.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(this.elementSerializer)), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, BasePagingResponse<T> value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // Passes the element serializer on, because write$Self is static and has no other way
            // to reach it.
            BasePagingResponse.write$Self(value, beginStructure, descriptor, this.elementSerializer);
            beginStructure.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new serializer each call, and with it a new descriptor.
         */
        public final <T0> KSerializer<BasePagingResponse<T0>> serializer(KSerializer<T0> typeSerial0) {
            Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
            return new $serializer<>(typeSerial0);
        }
    }

    public BasePagingResponse(int seenMask, Integer currentPage, List data, Integer lastPage, Integer perPage, Integer total, boolean isDataFull, int nextPage, SerializationConstructorMarker serializationConstructorMarker) {
        // 31 is binary 11111, meaning bits 0 to 4. If total is missing, seenMask & 31 is 15, which
        // differs from 31, so the call throws with the missing names.
        if (31 != (seenMask & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, cachedDescriptor);
        }
        // Required keys may still carry null values; only an absent key is rejected.
        this.currentPage = currentPage;
        this.data = data;
        this.lastPage = lastPage;
        this.perPage = perPage;
        this.total = total;
        if ((seenMask & 32) == 0) {
            // For example, currentPage 5 and lastPage 5 give true, 3 and 5 give false, and both
            // null give true.
            this.isDataFull = Intrinsics.areEqual(currentPage, lastPage);
        } else {
            this.isDataFull = isDataFull;
        }
        if ((seenMask & 64) == 0) {
            Integer currentPageValue = this.currentPage;
            // A null currentPage gives 1 and currentPage 2 gives 3; currentPage Integer.MAX_VALUE
            // wraps to Integer.MIN_VALUE under int addition.
            this.nextPage = (currentPageValue != null ? currentPageValue.intValue() : 0) + 1;
        } else {
            this.nextPage = nextPage;
        }
    }

    public final Integer getCurrentPage() {
        return this.currentPage;
    }

    public final List<T> getData() {
        return this.data;
    }

    public final Integer getLastPage() {
        return this.lastPage;
    }

    public final int getNextPage() {
        return this.nextPage;
    }

    public final Integer getPerPage() {
        return this.perPage;
    }

    public final Integer getTotal() {
        return this.total;
    }

    public final boolean isDataFull() {
        return this.isDataFull;
    }

    /**
     * The setters store values as given; changing currentPage or lastPage leaves isDataFull and
     * nextPage unchanged.
     */
    public final void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public final void setData(List<T> data) {
        this.data = data;
    }

    public final void setDataFull(boolean isDataFull) {
        this.isDataFull = isDataFull;
    }

    public final void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public final void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public final void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * kSerializer is the element serializer for the data list.
     */
    public static final void write$Self(BasePagingResponse basePagingResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor, KSerializer<?> kSerializer) {
        // The five server fields are written every time, nulls included, because the decoder
        // treats them as required.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, basePagingResponse.currentPage);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, new ArrayListSerializer(kSerializer), basePagingResponse.data);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, basePagingResponse.lastPage);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, basePagingResponse.perPage);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, basePagingResponse.total);
        // Written when defaults are requested or when the stored value differs from currentPage ==
        // lastPage. For example, currentPage 3, lastPage 5 and isDataFull false match the default,
        // so the element is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || basePagingResponse.isDataFull != Intrinsics.areEqual(basePagingResponse.currentPage, basePagingResponse.lastPage)) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 5, basePagingResponse.isDataFull);
        }
        // Returning here ends the whole method rather than skipping one element, which is enough
        // only because index 6 is the last element written.
        if (!compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6)) {
            int nextPage = basePagingResponse.nextPage;
            Integer currentPage = basePagingResponse.currentPage;
            // nextPage is only written when it differs from its default (currentPage + 1)
            if (nextPage == (currentPage != null ? currentPage.intValue() : 0) + 1) {
                return;
            }
        }
        compositeEncoder.encodeIntElement(serialDescriptor, 6, basePagingResponse.nextPage);
    }

    /**
     * Takes only the server fields and computes isDataFull and nextPage with the same rules the
     * mask-taking constructor uses for absent keys.
     */
    public BasePagingResponse(Integer currentPage, List<T> data, Integer lastPage, Integer perPage, Integer total) {
        this.currentPage = currentPage;
        this.data = data;
        this.lastPage = lastPage;
        this.perPage = perPage;
        this.total = total;
        this.isDataFull = Intrinsics.areEqual(currentPage, lastPage);
        Integer currentPageValue = this.currentPage;
        this.nextPage = (currentPageValue != null ? currentPageValue.intValue() : 0) + 1;
    }

    static {
        // Same element names and flags as the per-instance descriptor, so missing-field errors
        // name the same keys.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("net.obdavik.models.BasePagingResponse", null, 7);
        pluginGeneratedSerialDescriptor.addElement("current_page", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("last_page", false);
        pluginGeneratedSerialDescriptor.addElement("per_page", false);
        pluginGeneratedSerialDescriptor.addElement("total", false);
        pluginGeneratedSerialDescriptor.addElement("isDataFull", true);
        pluginGeneratedSerialDescriptor.addElement("nextPage", true);
        cachedDescriptor = pluginGeneratedSerialDescriptor;
    }
}
