package io.ktor.client.engine.cio

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.u1_2

class CIOEngine(
    val o: e_2,
) : xb.f() {
    /**
     * Created on first use, with parallelism capped at o.a.
     */
    val p = lazy {
        Dispatchers.c.limitedParallelism(
            o.a
        )
    }

    val q_2: Set<xb.h_2<*>> =
        setOf(ac.q0_2.d, gc.a_2.a, gc.b_2.a)

    val r = ed.b_2<String, i_2>()

    val s: h_2

    val t: CoroutineContext

    val u: CoroutineContext

    init {
        val selectorLazy = lazy<sc.k_2> { sc.b_2(p.value) }
        s = h_2(selectorLazy.value, o.d)

        val parent = super.g()
        val parentJob = parent[Job]!!
        // t's job is completed in close(), which ends the wait below.
        t = u1_2(parentJob) + cd.p_2()
        u = parent + t

        val requestJob = t[Job]!!

        val selector = selectorLazy.value
        // After the request job finishes, the selector is closed and its job awaited. Because this
        // runs in finally, it also happens if the wait is cancelled.
        c9.p_2.I(GlobalScope, parent, 3) {
            try {
                requestJob.join()
            } finally {
                selector.close()
                selector.g()[Job]!!.join()
            }
        }
    }

    override suspend fun execute(data: hc.e_2): hc.g_2 {
        val callContext = kotlin.coroutines.coroutineContext[xb.m_2.m]!!.l

        while (c9.p_2.G(u)) {
            val url = data.a
            val protocol = url.a
            val host = url.b
            val port = url.a()
            // Endpoints are keyed by host, port and protocol, so requests to the same key share
            // one endpoint.
            val endpointId = "$host:$port:$protocol"
            val endpoint = r.l.computeIfAbsent(
                endpointId,
                ed.a_2(d_2(protocol, host, port, this, endpointId))
            ) as i_2

            try {
                return endpoint.b(data, callContext)
            } catch (cause: pe.o_2) {
                // Try again while the engine is still active.
                continue
            } finally {
                // finally also runs after a successful return, so an endpoint is closed whenever
                // the engine stopped during the call.
                if (!c9.p_2.G(u)) {
                    endpoint.close()
                }
            }
        }

        // Reached only after the check on u fails.
        throw xb.a_2()
    }

    override fun K(): e_2 = o

    override fun S(): Set<xb.h_2<*>> = q_2

    override fun close() {
        super.close()

        // Endpoints are closed before t's job completes, and that completion triggers the selector
        // shutdown.
        for ((_, value) in r.entries) {
            value.close()
        }

        (t[Job] as CompletableJob).complete()
    }

    override fun g(): CoroutineContext = u
}
