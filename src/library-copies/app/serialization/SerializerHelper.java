/*
 * Collects unrelated helpers: serial descriptor unwrapping and JSON structure-mode selection,
 * coroutine continuation creation and interception, missing-field reporting, and in-app preview
 * handling for push payloads. carrierDescriptor relies on capturedKClass and the module's
 * contextual serializers, and switchMode relies on carrierDescriptor to judge map keys by their
 * underlying kind. notificationOpened relies on inAppPreviewPushUUID and acts only when a preview
 * id is found. The instance methods fill three single-method interfaces: a provider returning the
 * current catalog id, a binder-to-service conversion and a parser that scales a read value.
 */
package app.serialization;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;

import app.update.ResultKt;

import wrappers.SerialDescriptorForNullable;

import com.onesignal.OneSignal;

import catalog.PackageCatalog;

import jvm.Intrinsics;

import reflect.KClass;

import com.google.android.play.core.internal.AssetModuleServiceProxy;
import com.google.android.play.core.internal.AssetModuleServiceStub;
import play.core.protocol.ChunkDescriptorCallback;
import com.google.android.play.core.internal.IAssetModuleService;

import java.util.ArrayList;
import java.util.List;

import providers.PackErrorHandler;
import providers.ValueProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import converters.ValueParser;
import converters.JsonUtils;

import measure.MeasureException;
import measure.JsonReader;

import collections.EmptyList;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import coroutine.ContextSuspendLambda;
import coroutine.ReceiverSuspendLambda;

import continuations.ContinuationImpl;
import continuations.SuspendLambda;

import cache.BoundedCache;

import descriptors.ContextDescriptor;
import descriptors.PolymorphicKind;
import descriptors.PrimitiveKind;
import descriptors.SerialDescriptor;
import descriptors.SerialKind;
import descriptors.StructureKind;

import serializers.MissingFieldException;
import serializers.KSerializer;

import functions.Function2;

import modules.SerializersModule;

import json.Json;

import tokens.CharMappings;

public class SerializerHelper implements ChunkDescriptorCallback, ValueProvider, ValueParser {
    public static final int[] attributeNamesAndIds = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] attributeNames = {android.R.attr.name, android.R.attr.tag};

    public static final BoundedCache classDescriptorCache = new BoundedCache(13);
    public static final SerializerHelper instance = new SerializerHelper();
    public static final SerializerHelper sharedInstance = new SerializerHelper();
    public static final SerializerHelper defaultInstance = new SerializerHelper();


    /**
     * Resolves the descriptor that actually carries the data. A contextual descriptor is replaced
     * by the descriptor of the serializer the module registers for its captured class, resolved
     * again in turn. An inline descriptor is replaced by its single element's descriptor, also
     * resolved again, so nested wrappers unwrap to the innermost one. Recursion stops at a
     * descriptor that is neither contextual nor inline.
     */
    public static final SerialDescriptor carrierDescriptor(SerialDescriptor serialDescriptor, SerializersModule serializersModule) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(serializersModule, "module");
        if (Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.CONTEXTUAL.INSTANCE)) {
            KClass capturedKClass = capturedKClass(serialDescriptor);
            SerialDescriptor descriptor = null;
            if (capturedKClass != null) {
                // The empty list means the lookup uses no type arguments, only the class.
                KSerializer resolveSerializer = serializersModule.getContextual(capturedKClass, EmptyList.INSTANCE);
                if (resolveSerializer != null) {
                    descriptor = resolveSerializer.getDescriptor();
                }
            }
            if (descriptor != null) {
                SerialDescriptor carrierDescriptor = carrierDescriptor(descriptor, serializersModule);
                if (carrierDescriptor != null) {
                    return carrierDescriptor;
                }
            }
        } else if (serialDescriptor.isInline()) {
            return carrierDescriptor(serialDescriptor.getElementDescriptor(0), serializersModule);
        }
        // Non-contextual, non-inline descriptors come back unchanged, as do contextual ones with
        // no captured class or no registered serializer.
        return serialDescriptor;
    }

    /**
     * Unwraps SerialDescriptorForNullable delegates recursively; returns null for any descriptor that is neither
     * ContextDescriptor nor SerialDescriptorForNullable.
     */
    public static final KClass capturedKClass(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        if (serialDescriptor instanceof ContextDescriptor) {
            return ((ContextDescriptor) serialDescriptor).kClass;
        }
        if (serialDescriptor instanceof SerialDescriptorForNullable) {
            return capturedKClass(((SerialDescriptorForNullable) serialDescriptor).original);
        }
        return null;
    }

    /**
     * Walks payload "custom" (parsed as JSON text), then its "a" object, then the preview id key;
     * returns null if any step is absent.
     */
    public static final String inAppPreviewPushUUID(JSONObject payload) {
        try {
            // A missing or non-object "custom" value makes this constructor throw JSONException,
            // which the catch below turns into null.
            JSONObject customObj = new JSONObject(payload.optString("custom"));
            if (!customObj.has("a")) return null;

            // optJSONObject gives null when "a" is not an object, hence the null check.
            JSONObject aObj = customObj.optJSONObject("a");
            if (aObj != null && aObj.has("os_in_app_message_preview_id")) {
                return aObj.optString("os_in_app_message_preview_id");
            }
        } catch (JSONException e) {
            // Unparsable custom data carries no preview id.
        }
        return null;
    }

    // 4 for polymorphic kinds, 2 for lists and structured map keys, 3 for primitive or enum map keys, 1 otherwise.
    public static final int switchMode(SerialDescriptor desc, Json json) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(desc, "desc");
        SerialKind kind = desc.getKind();
        if (kind instanceof PolymorphicKind) {
            return 4;
        }
        if (!Intrinsics.areEqual(kind, StructureKind.LIST.INSTANCE)) {
            if (!Intrinsics.areEqual(kind, StructureKind.MAP.INSTANCE)) {
                return 1;
            }
            // Element 0 of a map descriptor is the key; unwrapping it first means an inline class
            // around a String key is judged as a primitive and yields 3.
            SerialDescriptor elemDesc = carrierDescriptor(desc.getElementDescriptor(0), json.module);
            SerialKind elementKind = elemDesc.getKind();
            if (!(elementKind instanceof PrimitiveKind) && !Intrinsics.areEqual(elementKind, SerialKind.ENUM.INSTANCE)) {
                // A structured key such as a class is accepted only when the configuration allows
                // it; otherwise serialization fails, naming the key descriptor.
                if (!json.configuration.allowStructuredMapKeys) {
                    throw ResultKt.createSerializationError(elemDesc);
                }
                return 2;
            }
            return 3;
        }
        return 2;
    }

    @Override
    public Object get() {
        List errors = PackErrorHandler.errors;
        return PackageCatalog.INSTANCE.get().getCatalogId();
    }

    // Characters at or above '~' fall outside the lookup table.
    public static final byte charToTokenClass(char c) {
        return c < '~' ? CharMappings.CHAR_TO_TOKEN[c] : (byte) 0;
    }

    /**
     * A SuspendLambda builds its own fresh continuation bound to receiver and completion. Any
     * other block is wrapped, choosing the context-free wrapper only when completion's context is
     * exactly the EmptyCoroutineContext singleton. The result is not passed through any
     * interceptor; intercepted below does that step.
     */
    public static final Continuation createCoroutineUnintercepted(Object receiver, Continuation completion, Function2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");

        if (block instanceof SuspendLambda) {
            return ((SuspendLambda) block).create(receiver, completion);
        }

        final CoroutineContext context = completion.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new ReceiverSuspendLambda(receiver, completion, block);
        } else {
            return new ContextSuspendLambda(completion, context, block, receiver);
        }
    }

    /**
     * Asks the context's ContinuationInterceptor once and caches the answer in the continuation,
     * so later calls return the same object. With no interceptor the continuation itself is
     * cached, and anything other than a ContinuationImpl is returned unchanged.
     */
    public static final Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            Continuation continuation2 = continuationImpl.intercepted;
            if (continuation2 == null) {
                ContinuationInterceptor continuationInterceptor = continuationImpl.getContext().get(ContinuationInterceptor.Key.INSTANCE);
                Continuation intercepted = continuationInterceptor != null ? continuationInterceptor.interceptContinuation(continuationImpl) : null;
                continuation2 = intercepted != null ? intercepted : continuationImpl;
                continuationImpl.intercepted = continuation2;
                return continuation2;
            }
            return continuation2;
        }
        return continuation;
    }

    /**
     * Returns true only when the payload holds a preview id. It then opens the destination
     * activity with the payload wrapped in a one-element array and displays the preview message,
     * in that order.
     */
    public static final boolean notificationOpened(Activity activity, JSONObject payload) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String previewId = inAppPreviewPushUUID(payload);

        if (previewId != null) {
            JSONArray previewArray = new JSONArray();
            previewArray.put(payload);
            OneSignal.openDestinationActivity(activity, previewArray);
            OneSignal.getInAppMessageController().displayPreviewMessage(previewId);
            return true;
        }

        return false;
    }

    /**
     * Always throws. For example, seenMask 0b0101 and requiredMask 0b0111 leave 0b0010, so only
     * element 1's name is reported. The loop runs 32 times, once per bit of an int, and shifts the
     * mask right each pass so bit 0 always holds the current index.
     */
    public static final void throwMissingFieldException(int seenMask, int requiredMask, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        final List arrayList = new ArrayList();
        // Bits required but not seen mark the missing element indices.
        int missingBits = ~seenMask & requiredMask;
        for (int index = 0; index < 32; index++) {
            if ((missingBits & 1) != 0) {
                arrayList.add(serialDescriptor.getElementName(index));
            }
            missingBits >>>= 1;
        }
        throw new MissingFieldException(serialDescriptor.getSerialName(), arrayList);
    }

    /**
     * A null binder gives null. If the binder answers the descriptor with a local
     * IAssetModuleService, that object is returned directly; otherwise a proxy wraps the binder.
     */
    @Override
    public Object asInterface(IBinder iBinder) {
        int i = AssetModuleServiceStub.DEFAULT_FLAGS;
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
            if (!(queryLocalInterface instanceof IAssetModuleService)) {
                return new AssetModuleServiceProxy(iBinder);
            }
            return (IAssetModuleService) queryLocalInterface;
        }
        return null;
    }

    @Override
    public Object parse(JsonReader reader, float f) throws MeasureException {
        return Math.round(JsonUtils.valueFromObject(reader) * f);
    }
}
