/*
 * Runs HTTP requests for the client: execute keys an Endpoint by host, port and protocol, creates
 * it once in endpoints and passes it the request, trying again after a ClosedSendChannelException.
 * Construction builds a selector on a dispatcher capped at config.a and a ConnectionFactory around
 * it, then derives u from the parent context plus requestsJob. close shuts every endpoint and then
 * completes requestsJob's job, which ends a background wait that closes the selector.
 */
package io.ktor.client.engine.cio

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.u1_2

class CIOEngine(
    val config: CIOEngineConfig,
) : xb.HttpClientEngineBase() {
    /**
     * Created on first use, with parallelism capped at config.a.
     */
    val dispatcher = lazy {
        Dispatchers.c.limitedParallelism(
            config.a
        )
    }

    val supportedCapabilities: Set<xb.HttpClientEngineCapability<*>> =
        setOf(ac.q0_2.d, gc.a_2.a, gc.b_2.a)

    val endpoints = ed.b_2<String, Endpoint>()

    val s: ConnectionFactory

    val requestsJob: CoroutineContext

    val u: CoroutineContext

    init {
        // The init block reads selectorLazy.value at once, so the dispatcher is created during
        // construction, not on the first request.
        val selectorLazy = lazy<sc.k_2> { sc.b_2(dispatcher.value) }
        s = ConnectionFactory(selectorLazy.value, config.d)

        // super.g() is called directly because this.g() returns u, which is not yet assigned here.
        val parent = super.g()
        val parentJob = parent[Job]!!
        // requestsJob's job is completed in close(), which ends the wait below.
        requestsJob = u1_2(parentJob) + cd.p_2()
        // With CoroutineContext plus, keys in requestsJob replace the same keys in parent, so the
        // Job in u is requestsJob's job.
        u = parent + requestsJob

        val requestJob = requestsJob[Job]!!

        val selector = selectorLazy.value
        // The finally runs even if the wait is cancelled, so the selector is closed and its Job is
        // awaited in either case.
        c9.p_2.I(GlobalScope, parent, 3) {
            try {
                requestJob.join()
            } finally {
                selector.close()
                selector.g()[Job]!!.join()
            }
        }
    }

    override suspend fun execute(data: hc.HttpRequestData): hc.HttpResponseData {
        val callContext = kotlin.coroutines.coroutineContext[xb.m_2.m]!!.l

        while (c9.p_2.G(u)) {
            val url = data.a
            val protocol = url.a
            val host = url.b
            val port = url.a()
            // Two URLs share an endpoint only when host, port and protocol text all match, e.g.
            // "host:443:" plus the protocol.
            val endpointId = "$host:$port:$protocol"
            val endpoint = endpoints.l.computeIfAbsent(
                endpointId,
                ed.a_2(d_2(protocol, host, port, this, endpointId))
            ) as Endpoint

            try {
                return endpoint.b(data, callContext)
            } catch (cause: ClosedSendChannelException) {
                // Try again while the engine is still active.
                continue
            } finally {
                // This runs after a return as well as before a retry.
                if (!c9.p_2.G(u)) {
                    endpoint.close()
                }
            }
        }

        throw xb.a_2()
    }

    override fun getConfig(): CIOEngineConfig = config

    override fun getSupportedCapabilities(): Set<xb.HttpClientEngineCapability<*>> = supportedCapabilities

    override fun close() {
        super.close()

        // Endpoints are closed before requestsJob's job completes, and that completion triggers the selector
        // shutdown.
        for ((_, value) in endpoints.entries) {
            value.close()
        }

        (requestsJob[Job] as CompletableJob).complete()
    }

    /**
     * u is the context the engine hands out.
     */
    override fun g(): CoroutineContext = u
}
