/*
 * Refreshes the home-screen widget's data in the background. It fetches the home data, turns it
 * into a Widget and stores it as JSON in AuthPreferences under the widget key, then asks
 * HomeWidgetProvider to redraw. A failed request keeps the stored figures and only stamps the
 * current time.
 */
package net.obdavik.user.ui.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import net.obdavik.models.Home
import net.obdavik.models.Widget
import net.obdavik.models.HomeKt
import app.network.MainNetwork
import app.prefs.AuthPreferences

class HomeWidgetWorkManager(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {
    private val widgetStorage = AuthPreferences()
    override suspend fun doWork(): Result {
        val widgetKeyName = widgetStorage.widgetKeyName
        val encoding = Json
        val widgetSerializer = encoding.serializersModule.serializer<Widget>()
        // A thrown exception goes to onFailure, while a response that arrives with a non-2xx
        // status goes to the else branch below.
        MainNetwork().runCatching {
            home()
        }.onSuccess { dashBoardResponse ->
            if(dashBoardResponse.status.isSuccess()){
                val home: Home =  dashBoardResponse.body()
                val widgetData = HomeKt.toWidget(home)
                widgetStorage.putString(widgetKeyName, encoding.encodeToString(widgetSerializer, widgetData))
            }else {
                // A non-2xx response stores zeros for both figures, stamped with the current time.
                val widgetData = Widget(System.currentTimeMillis(),0,0)
                widgetStorage.putString(widgetKeyName, encoding.encodeToString(widgetSerializer, widgetData))
            }
        }.onFailure {
            // Fall back to the last stored widget and only refresh its timestamp
            val widgetData: Widget = try {
                encoding.decodeFromString(widgetSerializer, AuthPreferences().getString(AuthPreferences().widgetKeyName))
            } catch (e: Exception) {
                // Missing or undecodable stored data falls back to Widget's defaults.
                Widget()
            }
            widgetStorage.putString(widgetKeyName, encoding.encodeToString(widgetSerializer,
                Widget(System.currentTimeMillis(), widgetData.daysPassedPercentage, widgetData.remainingDays)
            ))
        }
        HomeWidgetProvider.update(applicationContext)
        // Success is returned for each handled outcome, so WorkManager does not retry this run.
        return Result.success()
    }
}
