/*
 * Defines a flow adapter and a holder class whose two untyped fields, first and second, are filled
 * by the constructors and cast by the methods according to the integer kind. Each constructor
 * fixes kind and decides what the two fields hold. Each interface method then casts them to the
 * types its case expects, so calling a method on an instance built for a different purpose throws
 * ClassCastException at that cast. For kind 0, first is a MutableStateFlow and second is a
 * MappingFlow over it, so values passed to send reach collectors of second. Other methods merge
 * session bundles into a store, process an upload response, format tag text, or pass image
 * encoding on to another encoder.
 */
package app.messaging

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Adapts a state flow of counter/value pairs into a flow of plain values, so the counter stays
 * hidden from collectors.
 */
class MappingFlow<T>(private val source: MutableStateFlow<Pair<Int, T?>>) : Flow<T> {
    /**
     * Each collection subscribes to source afresh. A new collector first receives the current
     * value, if that value is non-null.
     */
    override suspend fun collect(
        collector: FlowCollector<T>,
    ): Unit = source.collect(
        NonNullCollector(collector)
    )

    // Forwards only the non-null second value of each pair.
    class NonNullCollector<T>(
        private val downstream: FlowCollector<T>,
    ) : FlowCollector<Pair<Int, T?>> {
        // The Int counter in first is discarded; it only keeps successive pairs distinct.
        override suspend fun emit(value: Pair<Int, T?>) {
            // Null values, such as the one installed by constructor(marker), are dropped and never
            // reach downstream.
            value.second?.let {
                downstream.emit(it)
            }
        }
    }
}

/**
 * Holds two values whose meaning, like the behaviour of the methods, depends on [kind].
 */
class TaggedDispatcher : ResourceEncoder<BitmapDrawable>, a6.b_2, s7.d_2, f7.a0_2, o7.m2_2, i9.o0_2, d9.s0_2 {
    /**
     * Chooses which case runs in b() (11, 12, every other value) and in toString() (15, 16, every
     * other value). The other methods ignore it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Its type depends on the constructor: a concurrent map, Messenger, MutableStateFlow, database
     * object, JSONObject or arbitrary value.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Kind 14 holds a map with concurrency level 10 and a reference queue. No method in this class
     * reads either.
     */
    constructor() {
        kind = 14
        first = ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
        second = ReferenceQueue<Any>()
    }

    /**
     * The marker is ignored. null as Any? matches only constructor(value: Any?), so the result is
     * a kind 0 instance whose state holds a null value.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int) : this(null as Any?)

    /**
     * Kind 4 keeps exactly one of the two fields non-null, chosen by the binder's interface
     * descriptor.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 4
        val descriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == descriptor) {
            first = Messenger(binder)
            second = null
        } else {
            // Any descriptor other than the two accepted strings is logged and rejected with
            // RemoteException, so no instance is created.
            if ("com.google.android.gms.iid.IMessengerCompat" != descriptor) {
                val text = descriptor.toString()
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $text")
                throw RemoteException()
            }
            second = m6.h_2(binder)
            first = null
        }
    }

    /**
     * The counter starts at Int.MIN_VALUE. Every send adds one, so the first send stores
     * Int.MIN_VALUE + 1.
     */
    constructor(value: Any?) {
        kind = 0
        val state = MutableStateFlow(Pair<Int, Any?>(Int.MIN_VALUE, value))
        first = state
        second = MappingFlow<Any>(state)
    }

    /**
     * Overload resolution uses the position of the Int argument: here it comes second, while the
     * next constructor takes it last with first and second swapped.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 1 pairs the database with a set backed by IdentityHashMap, so membership is decided by
     * reference rather than by equals.
     */
    constructor(database: o1.n_2) {
        kind = 1
        first = database
        second = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    /**
     * Only second is set; first stays null.
     */
    constructor(source: o7.w5_2) {
        kind = 8
        second = source
    }

    /**
     * Kind 15 leaves a field null when its key is missing. toString then prints null for it.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) {
        kind = 15
        first = if (json.has("adds")) json.getJSONObject("adds") else null
        second = if (json.has("removes")) json.getJSONArray("removes") else null
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(): Any {
        when (kind) {
            // Obtains a config through i9.o0_2.b() and builds a c9.l_2 from the context taken from
            // first.
            11 -> {
                val context = (first as c9.i_2).l.l as Context
                ca.i_2.B(context)
                val config = (second as i9.o0_2).b()
                return c9.l_2(context, config as c9.m_2)
            }
            12 -> {
                val store = first as d9.t0_2
                val bundle = second as Bundle
                // A missing session_id reads as 0, which is treated as no session, and the method
                // returns false without touching the store.
                val sessionId = bundle.getInt("session_id")
                val result: Boolean
                if (sessionId == 0) {
                    result = false
                } else {
                    if (store.e.containsKey(sessionId)) {
                        val session = store.c(sessionId)
                        val status = bundle.getInt(ca.i_2.k("status", session.c.a))
                        // When d9.a1_2.f accepts the stored and incoming statuses, the update is
                        // logged as stale and the stored status is left as it was. For stored
                        // statuses 4, 5 or 6, the matching call on store.b.b() is repeated.
                        if (d9.a1_2.f(session.c.c, status)) {
                            d9.t0_2.g.b(
                                3, "Found stale update for session %s with status %d.",
                                arrayOf<Any>(sessionId, session.c.c)
                            )
                            val state = session.c
                            val packName = state.a
                            val currentStatus = state.c
                            if (currentStatus == 4) {
                                store.b.b().f(sessionId, packName)
                            } else if (currentStatus == 5) {
                                store.b.b().c(sessionId)
                            } else if (currentStatus == 6) {
                                store.b.b().d(Arrays.asList(packName))
                            }
                        } else {
                            val state = session.c
                            state.c = status
                            // Statuses 4, 5 and 6 hand a d9.n0_2 task to the store and reset the
                            // pack's tracker entry to 0.0. The tracker is locked so the map write
                            // does not race other users of the tracker.
                            if (status == 5 || status == 6 || status == 4) {
                                store.a(d9.n0_2(store, sessionId))
                                val tracker = store.c
                                val packName = session.c.a
                                synchronized(tracker) {
                                    tracker.a.put(packName, 0.0)
                                }
                            } else {
                                val slices: List<d9.r0_2> = state.e
                                val size = slices.size
                                // Positions in each slice's chunk_intents list are taken as
                                // indexes into slice.d. Only intents with non-null data mark their
                                // chunk, and chunks are never unmarked here.
                                for (index in 0 until size) {
                                    val slice = slices[index]
                                    val intents = bundle.getParcelableArrayList<Intent>(
                                        ca.i_2.l("chunk_intents", session.c.a, slice.a)
                                    )
                                    if (intents != null) {
                                        for (chunk in 0 until intents.size) {
                                            if (intents[chunk] != null && intents[chunk].data != null) {
                                                slice.d[chunk].a = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A session id not yet in the store builds a new session from the bundle.
                        // A missing slice_ids list gives a pack with no slices.
                        val packName = d9.t0_2.d(bundle)
                        val version = bundle.getLong(ca.i_2.k("pack_version", packName))
                        val status = bundle.getInt(ca.i_2.k("status", packName))
                        val totalBytes = bundle.getLong(ca.i_2.k("total_bytes_to_download", packName))
                        val sliceIds = bundle.getStringArrayList(ca.i_2.k("slice_ids", packName))
                        val slices = ArrayList<d9.r0_2>()
                        for (sliceId in sliceIds ?: Collections.emptyList<String>()) {
                            val intents: List<Intent?> = bundle.getParcelableArrayList<Intent>(
                                ca.i_2.l("chunk_intents", packName, sliceId)
                            ) ?: Collections.emptyList()
                            val chunks = ArrayList<d9.o0_2>()
                            for (intent in intents) {
                                // A chunk counts as done only when its intent entry is non-null.
                                chunks.add(d9.o0_2(intent != null))
                            }
                            val hash = bundle.getString(ca.i_2.l("uncompressed_hash_sha256", packName, sliceId))
                            val uncompressedSize = bundle.getLong(ca.i_2.l("uncompressed_size", packName, sliceId))
                            val patchFormat = bundle.getInt(ca.i_2.l("patch_format", packName, sliceId), 0)
                            val slice: d9.r0_2
                            // At most one format is stored: a non-zero patch format forces
                            // compression format 0, and otherwise the compression format is read
                            // and patch format is 0.
                            if (patchFormat != 0) {
                                slice = d9.r0_2(sliceId, hash, uncompressedSize, chunks, 0, patchFormat)
                            } else {
                                val compressionKey = ca.i_2.l("compression_format", packName, sliceId)
                                val compressionFormat = bundle.getInt(compressionKey, 0)
                                slice = d9.r0_2(sliceId, hash, uncompressedSize, chunks, compressionFormat, 0)
                            }
                            slices.add(slice)
                        }
                        val state = d9.p0_2(packName, version, status, totalBytes, slices)
                        val session = d9.q0_2(sessionId, bundle.getInt("app_version_code"), state)
                        store.e.put(sessionId, session)
                    }
                    // Every path past the session_id check returns true, including stale updates.
                    result = true
                }
                return result
            }
            else -> {
                // Runs for every kind other than 11 and 12, treating second as the list of
                // requested pack names.
                val store = first as d9.t0_2
                val packNames = second as List<*>
                // Latest session per requested pack name.
                val latest = HashMap<String, d9.q0_2>()
                for (session in store.e.values as Collection<d9.q0_2>) {
                    val packName = session.c.a
                    if (packNames.contains(packName)) {
                        val existing = latest[packName]
                        // Sessions are compared by their a field, and an absent entry counts as
                        // -1. For example, sessions with a = 3 and a = 7 for the same pack leave
                        // 7. On a tie, the session met first is kept.
                        if ((if (existing == null) -1 else existing.a) < session.a) {
                            latest[packName] = session
                        }
                    }
                }
                return latest
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<Any?, Any?>?) {
        val service = second as o7.g6_2
        service.a().g()
        service.g()
        try {
            // A null body is treated as empty, so the size logged on success is 0.
            val response = body ?: ByteArray(0)
            val rowIds = service.I
            q6.m_2.j(rowIds)
            // The row ids are cleared on the service before the outcome is checked, so each
            // response consumes them exactly once.
            service.I = null
            // Only 200 or 204 with no error counts as success. Any other status, or any error,
            // takes the retry path below.
            if ((status == 200 || status == 204) && error == null) {
                try {
                    service.t.r.b(System.currentTimeMillis())
                    service.t.s.b(0L)
                    service.C()
                    service.d().y.c(status, response.size, "Successful upload. Got network response. code, size")
                    val store = service.n
                    o7.g6_2.H(store)
                    // M runs before the deletes, l only after every row has been handled, and N in
                    // the finally block always runs, even when a delete throws.
                    store.M()
                    try {
                        for (rowId in rowIds as ArrayList<Long>) {
                            try {
                                val queueStore = service.n
                                o7.g6_2.H(queueStore)
                                val id: Long = rowId
                                queueStore.g()
                                queueStore.h()
                                val database: SQLiteDatabase = queueStore.z()
                                val args = arrayOf(id.toString())
                                try {
                                    // Each row id must remove exactly one row; zero rows deleted
                                    // is logged and rethrown like any SQLiteException.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (e: SQLiteException) {
                                    queueStore.l.d().q.b(e, "Failed to delete a bundle in a queue table")
                                    throw e
                                }
                            } catch (e: SQLiteException) {
                                val retained = service.J
                                // A failed delete is skipped only for ids held in service.J. Any
                                // other failure ends the loop and reaches the outer handler, which
                                // sets z to the current elapsed time.
                                if (retained == null || !retained.contains(rowId)) {
                                    throw e
                                }
                            }
                        }
                        val committer = service.n
                        o7.g6_2.H(committer)
                        committer.l()
                    } finally {
                        val finisher = service.n
                        o7.g6_2.H(finisher)
                        finisher.N()
                    }
                    service.J = null
                    val network = service.m
                    o7.g6_2.H(network)
                    // The network check k() runs first, and E() is called only when it returns
                    // true.
                    if (network.k() && service.E()) {
                        service.t()
                    } else {
                        service.K = -1L
                        service.C()
                    }
                    service.z = 0L
                    return
                } catch (e: SQLiteException) {
                    service.d().q.b(e, "Database error while trying to delete uploaded bundles")
                    service.z = SystemClock.elapsedRealtime()
                    service.d().y.b(service.z, "Disable upload, time")
                    return
                }
            }
            service.d().y.c(status, error, "Network upload failed. Will retry later. code, error")
            service.t.s.b(System.currentTimeMillis())
            // 503 and 429 also record the current time in t.q, on top of the failure time recorded
            // in t.s.
            if (status == 503 || status == 429) {
                service.t.q.b(System.currentTimeMillis())
            }
            val store = service.n
            o7.g6_2.H(store)
            // Failed row ids go back to the store through O, to be tried again later.
            store.O(rowIds)
            service.C()
        } finally {
            // Runs on every path, including both early returns and exceptions, so E is false and
            // A() has run before the callback exits.
            service.E = false
            service.A()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun send(data: Any) {
        // Valid only for kind 0 instances. Bumping the counter makes each pair unequal to the
        // previous one, so sending the same data twice is not conflated by the StateFlow.
        val state = first as MutableStateFlow<Pair<Int, Any?>>
        state.value = Pair(state.value.first + 1, data)
    }

    override fun get(): Any {
        // Reads both providers each time it is called, so every call builds a new z5.j_2.
        val context = (first as rd.a_2).get() as Context
        val config = (second as rd.a_2).get()
        return z5.j_2(context, config as z5.i_2)
    }

    override fun h(task: s7.i_2) {
        (second as p6.u_2).b.remove(first as s7.j_2)
    }

    override fun toString(): String {
        return when (kind) {
            15 -> android.support.v4.media.a_2.b("OSInAppMessageTag{adds=").append(first as JSONObject?)
                .append(", removes=").append(second as JSONArray?).append('}').toString()
            16 -> {
                val json = JSONObject()
                try {
                    // Kind 16 renders a and b of the two values as from/to. A JSONException is
                    // printed, and the JSON built so far is still returned.
                    json.put("from", (first as com.onesignal.u2_2).a())
                    json.put("to", (second as com.onesignal.u2_2).a())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                json.toString()
            }
            else -> super.toString()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(value: f7.o_2): e6.q {
        // The key recorded in the o map is the same string under which the value is set.
        val copy = (first as e6.q).c()
        val key = second as String
        copy.g(key, value)
        (copy.o as MutableMap<Any?, Any?>).put(key, true)
        return copy
    }

    @Suppress("UNCHECKED_CAST")
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        // The drawable's bitmap is rewrapped with first as its pool, so second only ever sees a
        // Bitmap resource.
        return (second as ResourceEncoder<Bitmap>).encode(
            BitmapResource(data.get().bitmap, first as BitmapPool), file, options
        )
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // Returns whatever strategy the wrapped bitmap encoder reports, so both encoders cache in
        // the same way.
        return (second as ResourceEncoder<*>).getEncodeStrategy(options)
    }
}
