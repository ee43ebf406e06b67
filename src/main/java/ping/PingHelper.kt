/*
 * Runs the system ping command against a host and turns its text output into a PingResult. Each
 * "time=… ms" line becomes one round trip, and the summary line gives the sent and received
 * counts. A blank host, or a process that cannot start, gives a result that carries only the
 * label.
 */
package ping

import net.obdavik.user.model.dto.PingResult

/** Pings a host ten times with the system's ping and reports the round trips under the given label. */
object PingHelper {
    fun ping(host: String, label: String): PingResult {
        if (host.isBlank()) return PingResult(hostName = label)
        val output = try {
            // Sends ten requests 0.2 s apart and waits 1 s for each reply, with numeric output.
            // Error output is merged into the same stream.
            val process = ProcessBuilder("ping", "-n", "-c", "10", "-i", "0.2", "-W", "1", host).redirectErrorStream(true).start()
            // readText blocks until ping closes its output, then waitFor reaps the process; the
            // exit code is not read.
            process.inputStream.bufferedReader().readText().also { process.waitFor() }
        } catch (e: java.io.IOException) {
            return PingResult(hostName = label)
        }
        // For example, "time=12.3 ms" yields 12.3.
        val pings = Regex("time=([0-9.]+) ms").findAll(output).map { it.groupValues[1].toDouble() }.toList()
        // The optional group accepts both "10 received" and "10 packets received".
        val counts = Regex("(\\d+) packets transmitted, (\\d+) (?:packets )?received").find(output)
        // With no summary line both counts fall to 0, so the result is marked as not received.
        val transmitted = counts?.groupValues?.get(1)?.toInt() ?: 0
        val received = counts?.groupValues?.get(2)?.toInt() ?: 0
        return PingResult(pings, received, transmitted, received > 0, label)
    }
}
