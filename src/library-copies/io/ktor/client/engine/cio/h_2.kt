package io.ktor.client.engine.cio

import java.util.HashMap
import tc.s_2

class h_2(
    selector: sc.k_2,
    connectionsLimit: Int,
) {
    val a: sc.k_2 = selector
    /**
     * Fixed at 100, whatever the constructor is given.
     */
    val b: Int = 100
    val c = ve.g_2(connectionsLimit, 0)
    val d = ed.b_2<tc.k_2, ve.f>()

    suspend fun a(address: tc.k_2, configuration: (s_2.c_2) -> Unit): tc.q {
        // The global permit is taken before the per-address one. On failure they are given back in
        // reverse order.
        c.b()
        // One limiter per address, created on first use and kept in d.
        val addressLimit = d.l.computeIfAbsent(address, ed.a_2(g_2(this))) as ve.f
        try {
            addressLimit.b()
        } catch (cause: Throwable) {
            // Waiting for the per-address permit was cancelled or failed: the global one goes back.
            c.a()
            throw cause
        }

        try {
            val selector = a
            val socketOptions = s_2.a_2(HashMap()).a()
            if (socketOptions is s_2.c_2) {
                socketOptions.g = true
            }
            // Each stage copies the previous properties map, so changes made by configuration
            // don't reach the earlier maps.
            val peerProperties = HashMap(socketOptions.a)
            val peerOptions = s_2.b_2(peerProperties)
            socketOptions.b(socketOptions)
            val tcpProperties = HashMap(peerProperties)
            val tcpOptions = s_2.b_2(tcpProperties)
            peerOptions.b(peerOptions)
            val clientOptions = s_2.c_2(HashMap(tcpProperties))
            tcpOptions.b(tcpOptions)
            configuration(clientOptions)

            // On success both permits stay held.
            return fb.c_2.h(selector, address, clientOptions)
        } catch (cause: Throwable) {
            // Give back both permits when connecting fails.
            addressLimit.a()
            c.a()
            throw cause
        }
    }
}
