/*
 * Wraps a single untyped value so that one class can serve several roles: wrapping resources into
 * LazyBitmapDrawableResource, a Flag-backed condition, a ByteBuffer digest source, log and error
 * helpers, settings parsing and a key/value read through a content resolver. Each method casts
 * value to the type its role needs, so a wrapper built for one role throws ClassCastException when
 * used for another. The static helpers work only on their arguments.
 */
package app.update;

import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import collection.ArrayMap;

import conditions.Condition;

import config.ConfigQuery;

import converters.ResourceTranscoder;

import drawables.LazyBitmapDrawableResource;

import eventlog.ErrorEvent;
import eventlog.TimedEvent;

import flags.Flag;

import levels.LogLevel;

import logs.LogHost;

import options.Options;

import owners.SinkOwner;

import com.google.android.play.core.internal.DigestSource;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import resources.Resource;

import settings.FallbackSettingsTransform;
import settings.SettingsData;
import settings.SettingsJsonTransform;
import settings.VersionThreeSettingsTransform;

import sinks.EventSink;
import sinks.SinkHolder;

import state.SharedState;

public final class ObjectWrapper implements ResourceTranscoder, Condition, DigestSource {

    public Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }

    public ObjectWrapper(SinkHolder wrapper) {
        this.value = wrapper.sink;
    }

    public ObjectWrapper(Resources resources) {
        super();
        this.value = resources;
    }

    public ObjectWrapper(ByteBuffer byteBuffer) {
        super();
        // The slice is a view whose index 0 is the source buffer's current position, so size and
        // digest offsets count from that point; a buffer at position 10 with limit 100 yields
        // capacity 90.
        this.value = byteBuffer.slice();
    }

    public ObjectWrapper(LogHost logHost) {
        this.value = logHost;
    }

    public static boolean hasPendingEvents(SinkOwner owner) {
        EventSink sink = owner.sink;
        if (sink == null) {
            return false;
        }
        ArrayList list;
        // The pending collection is copied while the sink's lock is held and its size is checked
        // after release; a null sink counts as having no pending events.
        synchronized ((SharedState) sink.lock) {
            list = new ArrayList<>(sink.pending);
        }
        return list.size() != 0;
    }

    public static ArrayList filterEventsSince(long sinceTimestamp, ArrayList events) {
        ArrayList filtered = new ArrayList();
        for (TimedEvent event : (ArrayList<TimedEvent>) events) {
            // The bound is inclusive: with sinceTimestamp 100, events at 99, 100 and 150 keep only
            // the last two, in their original order.
            if (event.timestamp() >= sinceTimestamp) {
                filtered.add(event);
            }
        }
        return filtered;
    }

    @Override
    public final boolean isMet() {
        return ((Flag) this.value).isSet();
    }

    @Override
    public final long size() {
        return ((ByteBuffer) this.value).capacity();
    }

    @Override
    public final Resource transcode(Resource resource,
                                    Options loadOptions) {
        Resources resources = (Resources) this.value;
        if (resource == null) {
            return null;
        }
        return new LazyBitmapDrawableResource(resources, resource);
    }

    @Override
    public final void updateDigests(MessageDigest[] digests, long offset, int length) {
        ByteBuffer byteBuffer;
        // Position and limit of the shared buffer are set and sliced under its lock so concurrent
        // callers cannot mix windows; the buffer keeps that position and limit afterwards. With
        // offset 16 and length 8 the slice covers bytes 16 to 23.
        synchronized (this.value) {
            ((ByteBuffer) this.value).position((int) offset);
            ((ByteBuffer) this.value).limit(((int) offset) + length);
            byteBuffer = ((ByteBuffer) this.value).slice();
        }
        for (MessageDigest messageDigest : digests) {
            // Each digest update consumes the slice, so its position is reset to 0 first to feed
            // the same bytes to every digest.
            byteBuffer.position(0);
            messageDigest.update(byteBuffer);
        }
    }

    public final boolean isDebugLoggable() {
        // Level 3 is Log.DEBUG; the result is true only when no custom tag is set (null or empty)
        // and the configured tag is loggable at debug.
        return TextUtils.isEmpty(((LogHost) this.value).customTag) &&
                Log.isLoggable(((LogHost) this.value).config().logTag(), 3);
    }

    public final void reportError(LogLevel level, String msg,
                                  Throwable cause) {
        ErrorEvent report =
                new ErrorEvent(0, level, msg, cause);
        // Here value must be an EventSink; when it is null the report is dropped without error.
        EventSink sink = (EventSink) this.value;
        if (sink != null) {
            sink.post(report);
        }
    }

    public final SettingsData parseSettings(JSONObject jsonData)
            throws JSONException {
        final int settingsVersion = jsonData.getInt("settings_version");
        // Only version 3 has its own transform; any other version logs an error and uses fallback
        // settings, and a missing settings_version key makes getInt throw JSONException.
        final boolean success = (settingsVersion == 3);
        String message = null;
        final SettingsJsonTransform transform;
        if (!success) {
            final String format = "Could not determine SettingsJsonTransform for settings version %d. Using default settings values.";
            final Object[] params = new Object[]{settingsVersion};
            message = String.format(Locale.US, format, params);
            Log.e("FirebaseCrashlytics", message, null);
            transform = new FallbackSettingsTransform();
        } else {
            transform = new VersionThreeSettingsTransform();
        }
        return transform.parse((SharedState) this.value, jsonData);
    }

    public final Object readQueryMap() {
        ConfigQuery dataSource = (ConfigQuery) this.value;
        Map result;
        Cursor cursor = dataSource.contentResolver.query(dataSource.uri, ConfigQuery.PROJECTION, null, null, null);
        // A null cursor from the content resolver yields an empty map instead of an error.
        boolean success = (cursor!=null);
        if (success) {
            try {
                success = (cursor.getCount()==0);
                if (success) {
                    result = Collections.emptyMap();
                } else {
                    // Small results use the compact map, larger ones a HashMap.
                    success = (cursor.getCount()<=256);
                    // A row count of up to 256 uses ArrayMap; above that, HashMap is sized to
                    // the count with load factor 1.0 so it does not resize. Later rows with the
                    // same key replace earlier ones.
                    result = (success)?
                            new ArrayMap(cursor.getCount()):
                            new HashMap(cursor.getCount(), 1.0f);
                    while (cursor.moveToNext()) {
                        // Column 0 is taken as the key and column 1 as the value of the
                        // ConfigQuery.PROJECTION columns.
                        result.put(cursor.getString(0), cursor.getString(1));
                    }
                }
            } finally {
                // Closing in finally releases the cursor even if reading a row throws.
                cursor.close();
            }
        } else {
            result = Collections.emptyMap();
        }
        return result;
    }

}
