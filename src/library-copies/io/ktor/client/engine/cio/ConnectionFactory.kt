/*
 * Opens sockets under two limits: a global one from ve.g_2(connectionsLimit, 0) and a semaphore
 * per address, created on first use. connect takes the global permit, then the address permit,
 * builds client socket options with noDelay set, applies the caller's configuration and connects
 * through the selector manager. On success both permits stay taken; on failure every permit taken
 * so far is released before the cause is rethrown.
 */
package io.ktor.client.engine.cio

import java.util.HashMap
import tc.s_2

class ConnectionFactory(
    selector: sc.SelectorManager,
    connectionsLimit: Int,
) {
    val selectorManager: sc.SelectorManager = selector
    val addressConnectionsLimit: Int = 100
    val limit = ve.g_2(connectionsLimit, 0)
    val addressSemaphores = ed.b_2<tc.InetSocketAddress, ve.Semaphore>()

    suspend fun connect(address: tc.InetSocketAddress, configuration: (s_2.c_2) -> Unit): tc.Socket {
        // The global permit is always taken first, and released on every failure path below.
        limit.acquire()
        // One limiter per address, created on first use and kept in addressSemaphores.
        val addressLimit = addressSemaphores.l.computeIfAbsent(address, ed.a_2(g_2(this))) as ve.Semaphore
        try {
            addressLimit.acquire()
        } catch (cause: Throwable) {
            // Waiting for the per-address permit was cancelled or failed: the global one goes back.
            limit.release()
            throw cause
        }

        try {
            val selector = selectorManager
            val socketOptions = s_2.a_2(HashMap()).copy()
            // noDelay is set only when the copied options are an s_2.c_2.
            if (socketOptions is s_2.c_2) {
                socketOptions.noDelay = true
            }
            val peerProperties = HashMap(socketOptions.customOptions)
            val peerOptions = s_2.b_2(peerProperties)
            socketOptions.copyCommon(socketOptions)
            val tcpProperties = HashMap(peerProperties)
            val tcpOptions = s_2.b_2(tcpProperties)
            peerOptions.copyCommon(peerOptions)
            val clientOptions = s_2.c_2(HashMap(tcpProperties))
            tcpOptions.copyCommon(tcpOptions)
            // configuration runs last, so the caller can override noDelay or any other copied
            // option.
            configuration(clientOptions)

            return fb.c_2.h(selector, address, clientOptions)
        } catch (cause: Throwable) {
            // Give back both permits when connecting fails.
            addressLimit.release()
            limit.release()
            throw cause
        }
    }
}
