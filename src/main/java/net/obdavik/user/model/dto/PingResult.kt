/*
 * Summarises one ping run and computes its average latency and lost-packet count once, when the
 * object is constructed.
 */
package net.obdavik.user.model.dto

import androidx.annotation.Keep

@Keep
data class PingResult(
    val pings: List<Double> = listOf(),
    val packetsReceived: Int = 0,
    val packetsTransmitted: Int = 0,
    var isReachable: Boolean = false,
    var hostName: String = ""
) {

    val averagePing: Double
    val lostPackets: Int

    /**
     * An empty pings list gives 0.0 instead of dividing by zero, and pings [10.0, 20.0] give 15.0.
     * Transmitted 5 and received 3 give 2 lost.
     */
    init {
        var sum = 0.0
        for (i in pings) sum += i
        averagePing = if (pings.isEmpty()) 0.0 else sum / pings.size
        lostPackets = packetsTransmitted - packetsReceived
    }

    override fun toString(): String {
        return "PingResult(pings=$pings, packetsReceived=$packetsReceived, packetsTransmitted=$packetsTransmitted, isReachable=$isReachable, hostName=$hostName)"
    }
}
