/*
 * Runs a background network check in three steps: it pings the router, then a configured local
 * host, then a configured international host, and publishes a STEP progress value after each ping.
 * Results from reachable hosts are collected. Unless the user started the run, they are sent as a
 * flat string map to the troubleshooting endpoint, and the server's message becomes the MESSAGE
 * output. A user-started run instead signals NAVIGATE_TO_SPEEDTEST and outputs an empty MESSAGE.
 */
package net.obdavik.user.common.workers

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlinx.coroutines.coroutineScope
import net.obdavik.models.TroubleshootingMessage
import net.obdavik.user.R
import net.obdavik.user.model.dto.PingResult
import net.obdavik.user.model.dto.PingResultArgs
import app.network.MainNetwork
import ping.PingHelper
import app.network.NetworkConfigProvider
import app.prefs.AuthPreferences

class TroubleshootingWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    private val authPreferences: AuthPreferences = AuthPreferences()
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = NotificationCompat.Builder(applicationContext, "background_troubleshooting").apply {
            setContentTitle(applicationContext.getString(R.string.trouble_shooting))
            setContentText(applicationContext.getString(R.string.trouble_shooting_in_progress))
            setSmallIcon(R.drawable.ic_earth)
            setPriority(NotificationCompat.PRIORITY_LOW)
        }.build()
        // Posts to the "background_troubleshooting" channel with a fixed notification id and a
        // foreground service type of 0.
        return ForegroundInfo(12048, notification, 0)
    }

    override suspend fun doWork(): Result {
        var message = ""
        // Without a stored sign-in (AUTH_KEY) there is nothing to report against, so the worker ends
        // as a success with no MESSAGE in its output.
        if (authPreferences.getString(authPreferences.authKeyName).isEmpty()) {
            return Result.success()
        }
        // A missing ROUTER_IP falls back to an empty string, and that empty string is still passed
        // to the router ping.
        val routerIp = inputData.getString("ROUTER_IP") ?: ""

        coroutineScope {
            val reachableResults = mutableListOf<PingResult>()
            val pingArgs = mutableListOf<PingResultArgs>()

            val pingResult = PingHelper.ping(routerIp, "router")

            if (pingResult.isReachable) {
                // Each setProgress call replaces the earlier progress data, so observers see only
                // the latest STEP. PING is truncated to an Int, so 12.8 becomes 12.
                setProgress(
                    workDataOf(
                        "STEP" to "ROUTER_SUCCESS",
                        "PING" to pingResult.averagePing.toInt()
                    )
                )
                reachableResults.add(pingResult)
            } else {
                setProgress(workDataOf("STEP" to "ROUTER_FAILURE"))
            }

            // The host is read from NetworkConfigProvider's "ping_provider_host" entry, and a new
            // provider is built for each lookup.
            val pingResultLocal = PingHelper.ping(NetworkConfigProvider()["ping_provider_host"], "local")

            if (!pingResultLocal.isReachable) {
                setProgress(workDataOf("STEP" to "OBDAVIK_FAILURE"))
            } else {
                setProgress(
                    workDataOf("STEP" to "OBDAVIK_SUCCESS", "PING" to pingResultLocal.averagePing.toInt())
                )
                reachableResults.add(pingResultLocal)
            }

            val pingResultGlobal = PingHelper.ping(NetworkConfigProvider()["ping_global_host"], "international")

            if (!pingResultGlobal.isReachable) {
                setProgress(workDataOf("STEP" to "GLOBAL_FAILURE"))
            } else {
                setProgress(
                    workDataOf("STEP" to "GLOBAL_SUCCESS", "PING" to pingResultGlobal.averagePing.toInt())
                )
                reachableResults.add(pingResultGlobal)
            }

            // Only reachable hosts were added to reachableResults, so an unreachable host is absent from the
            // request rather than sent with zero values.
            reachableResults.forEach { pingResult ->
                pingArgs.add(
                    PingResultArgs(
                        pingResult.averagePing.toString(),
                        pingResult.lostPackets.toString(),
                        pingResult.hostName
                    )
                )
            }

            // A user-initiated run stops here without contacting the server, so message stays
            // empty.
            if (inputData.getBoolean("IS_USER_INITIATED", false)) {
                setProgress(workDataOf("STEP" to "NAVIGATE_TO_SPEEDTEST"))
            } else {
                val requestMap: MutableMap<String, String?> = mutableMapOf()

                pingArgs.forEach {
                    // For a result whose hostName is router, with averagePing 12.5 and lostPackets
                    // 0, this adds "router[ping]" = "12.5" and "router[timeout]" = "0". The
                    // lost-packet count is what goes under the timeout key.
                    requestMap["${it.hostname}[ping]"] = it.ping
                    requestMap["${it.hostname}[timeout]"] = it.timeout
                }
                // On this non-user path, speedtest is always sent as "0".
                requestMap["speedtest"] = "0"

                val response = MainNetwork().troubleshooting(requestMap)

                // A non-success status leaves message empty, and the worker still reports success.
                if (response.status.isSuccess()) {
                    val body = response.body<TroubleshootingMessage>()

                    message = body.message ?: ""
                }
            }
        }

        // Once past the sign-in check, reaching this line always yields success, even if every
        // ping failed.
        return Result.success(workDataOf("MESSAGE" to message))
    }
}
