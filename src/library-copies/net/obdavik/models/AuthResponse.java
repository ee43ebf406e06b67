/*
 * Holds the eight fields of a token response and converts it to and from a kotlinx.serialization
 * structure whose element keys are the names registered in the descriptor. The nested serializer
 * reads elements in whatever order the decoder yields them into locals and records each seen index
 * as a bit in seenMask. It then hands the mask and values to the mask-taking constructor, which
 * keeps a value only when its bit is set and otherwise stores null. Encoding runs the other way
 * through write$Self, which skips null fields unless shouldEncodeElementDefault returns true.
 * Every element is optional and nullable, so an empty object decodes to an instance whose getters
 * all return null.
 */
package net.obdavik.models;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import app.serialization.SerializerHelper;

import oblanex.JsonConfigs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable
public final class AuthResponse {
    /**
     * Single Companion instance; it passes null for the marker argument to reach the private
     * constructor, and its serializer() hands out the one shared serializer.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Field declaration order matches descriptor elements 0 to 7; the descriptor, deserialize,
     * childSerializers and write$Self must all keep that same index order.
     */
    private final String accessToken;

    private final Integer expiresIn;

    private final Integer notBeforePolicy;

    private final Integer refreshExpiresIn;

    private final String refreshToken;
    private final String scope;

    private final String sessionState;

    private final String tokenType;

    /**
     * Serializer with no type parameters, so one INSTANCE and one cachedDescriptor serve every
     * caller.
     */
    public static final class $serializer implements GeneratedSerializer<AuthResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block below; getDescriptor returns this same object on every
         * call.
         */
        private static final PluginGeneratedSerialDescriptor cachedDescriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // AuthResponse has no type parameters, so there are no parameter serializers to
            // report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public AuthResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Every element read below goes through this CompositeDecoder, which must be closed
            // with endStructure once the loop ends.
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            // Bit i is set once element i has been read; for example, input with only access_token
            // and token_type gives 1 | 128 = 129.
            int seenMask = 0;
            String accessToken = null;
            Integer expiresIn = null;
            Integer notBeforePolicy = null;
            Integer refreshExpiresIn = null;
            String refreshToken = null;
            String scope = null;
            String sessionState = null;
            String tokenType = null;
            boolean decoding = true;
            while (decoding) {
                // An index of -1 signals that the structure has no more elements, which ends the
                // loop.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        // The current local is passed as the previous value; if a key appears
                        // twice, the later value is the one kept for these scalar types.
                        accessToken = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, accessToken);
                        seenMask |= 1;
                        continue;
                    case 1:
                        expiresIn = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, expiresIn);
                        seenMask |= 2;
                        continue;
                    case 2:
                        notBeforePolicy = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, notBeforePolicy);
                        seenMask |= 4;
                        continue;
                    case 3:
                        refreshExpiresIn = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, refreshExpiresIn);
                        seenMask |= 8;
                        continue;
                    case 4:
                        refreshToken = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, refreshToken);
                        seenMask |= 16;
                        continue;
                    case 5:
                        scope = (String) beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, scope);
                        seenMask |= 32;
                        continue;
                    case 6:
                        sessionState = (String) beginStructure.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, sessionState);
                        seenMask |= 64;
                        continue;
                    case 7:
                        tokenType = (String) beginStructure.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, tokenType);
                        seenMask |= 128;
                        continue;
                    default:
                        // Any index outside 0 to 7 is not in this descriptor, so decoding stops
                        // with an exception rather than dropping the element.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Closes the structure before the object is built, so the decoder finishes consuming
            // the input first.
            beginStructure.endStructure(descriptor);
            // The mask lets the constructor apply defaults to absent elements; since every default
            // is null, an absent key and an explicit null end up the same.
            return new AuthResponse(seenMask, accessToken, expiresIn, notBeforePolicy, refreshExpiresIn, refreshToken, scope, sessionState, tokenType, (SerializationConstructorMarker) null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return cachedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The returned array's order must match element indices 0 to 7: one nullable String,
            // three nullable Ints, then four nullable Strings.
            KSerializer<?> nullable = JsonConfigs.nullable(StringSerializer.INSTANCE);
            KSerializer<?> nullable2 = JsonConfigs.nullable(IntSerializer.INSTANCE);
            KSerializer<?> nullable3 = JsonConfigs.nullable(IntSerializer.INSTANCE);
            KSerializer<?> nullable4 = JsonConfigs.nullable(IntSerializer.INSTANCE);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{nullable, nullable2, nullable3, nullable4, JsonConfigs.nullable(stringSerializer), JsonConfigs.nullable(stringSerializer), JsonConfigs.nullable(stringSerializer), JsonConfigs.nullable(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, AuthResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // Field writing happens in write$Self, between the beginStructure and endStructure
            // calls on the same encoder.
            AuthResponse.write$Self(value, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        static {
            // Eight elements; the true flag on each addElement marks it optional, and the
            // registration order fixes each key's index.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("net.obdavik.models.AuthResponse", INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("access_token", true);
            pluginGeneratedSerialDescriptor.addElement("expires_in", true);
            // This key uses hyphens instead of underscores and must match the input key exactly.
            pluginGeneratedSerialDescriptor.addElement("not-before-policy", true);
            pluginGeneratedSerialDescriptor.addElement("refresh_expires_in", true);
            pluginGeneratedSerialDescriptor.addElement("refresh_token", true);
            pluginGeneratedSerialDescriptor.addElement("scope", true);
            pluginGeneratedSerialDescriptor.addElement("session_state", true);
            pluginGeneratedSerialDescriptor.addElement("token_type", true);
            cachedDescriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AuthResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * These empty static methods have no body, so calling any of them has no effect.
     */
    public static void getAccessToken$annotations() {
    }

    public static void getExpiresIn$annotations() {
    }

    public static void getNotBeforePolicy$annotations() {
    }

    public static void getRefreshExpiresIn$annotations() {
    }

    public static void getRefreshToken$annotations() {
    }

    public static void getScope$annotations() {
    }

    public static void getSessionState$annotations() {
    }

    public static void getTokenType$annotations() {
    }

    /**
     * Mask 255 is binary 11111111, which sets all eight default bits, so every field starts as
     * null.
     */
    public AuthResponse() {
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    /**
     * Masking with 0 yields 0 for any seenMask, so no element is treated as required and this
     * check never throws.
     */
    public AuthResponse(int seenMask, String accessToken, Integer expiresIn, Integer notBeforePolicy, Integer refreshExpiresIn, String refreshToken, String scope, String sessionState, String tokenType, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            SerializerHelper.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
        }
        // A clear bit means the key was absent, so the field takes its default of null whatever
        // argument was passed.
        if ((seenMask & 1) == 0) {
            this.accessToken = null;
        } else {
            this.accessToken = accessToken;
        }
        if ((seenMask & 2) == 0) {
            this.expiresIn = null;
        } else {
            this.expiresIn = expiresIn;
        }
        if ((seenMask & 4) == 0) {
            this.notBeforePolicy = null;
        } else {
            this.notBeforePolicy = notBeforePolicy;
        }
        if ((seenMask & 8) == 0) {
            this.refreshExpiresIn = null;
        } else {
            this.refreshExpiresIn = refreshExpiresIn;
        }
        if ((seenMask & 16) == 0) {
            this.refreshToken = null;
        } else {
            this.refreshToken = refreshToken;
        }
        if ((seenMask & 32) == 0) {
            this.scope = null;
        } else {
            this.scope = scope;
        }
        if ((seenMask & 64) == 0) {
            this.sessionState = null;
        } else {
            this.sessionState = sessionState;
        }
        if ((seenMask & 128) == 0) {
            this.tokenType = null;
        } else {
            this.tokenType = tokenType;
        }
    }

    /**
     * Stores each argument as given; any of them may be null.
     */
    public AuthResponse(String accessToken, Integer expiresIn, Integer notBeforePolicy, Integer refreshExpiresIn, String refreshToken, String scope, String sessionState, String tokenType) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.notBeforePolicy = notBeforePolicy;
        this.refreshExpiresIn = refreshExpiresIn;
        this.refreshToken = refreshToken;
        this.scope = scope;
        this.sessionState = sessionState;
        this.tokenType = tokenType;
    }

    /**
     * Each set bit in defaultsMask replaces the matching argument with null. For example, mask 6
     * (2 | 4) nulls expiresIn and notBeforePolicy and passes the rest through.
     */
    public AuthResponse(String accessToken, Integer expiresIn, Integer notBeforePolicy, Integer refreshExpiresIn, String refreshToken, String scope, String sessionState, String tokenType, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? null : accessToken, (defaultsMask & 2) != 0 ? null : expiresIn, (defaultsMask & 4) != 0 ? null : notBeforePolicy, (defaultsMask & 8) != 0 ? null : refreshExpiresIn, (defaultsMask & 16) != 0 ? null : refreshToken, (defaultsMask & 32) != 0 ? null : scope, (defaultsMask & 64) != 0 ? null : sessionState, (defaultsMask & 128) != 0 ? null : tokenType);
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final Integer getExpiresIn() {
        return this.expiresIn;
    }

    public final Integer getNotBeforePolicy() {
        return this.notBeforePolicy;
    }

    public final Integer getRefreshExpiresIn() {
        return this.refreshExpiresIn;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getScope() {
        return this.scope;
    }

    public final String getSessionState() {
        return this.sessionState;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    /**
     * Writes elements in index order 0 to 7, each guarded so that a null field is left out unless
     * shouldEncodeElementDefault returns true.
     */
    public static final void write$Self(AuthResponse authResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || authResponse.accessToken != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, authResponse.accessToken);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || authResponse.expiresIn != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, authResponse.expiresIn);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || authResponse.notBeforePolicy != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, authResponse.notBeforePolicy);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || authResponse.refreshExpiresIn != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, authResponse.refreshExpiresIn);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || authResponse.refreshToken != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, authResponse.refreshToken);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || authResponse.scope != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, authResponse.scope);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || authResponse.sessionState != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, authResponse.sessionState);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || authResponse.tokenType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, authResponse.tokenType);
        }
    }
}
