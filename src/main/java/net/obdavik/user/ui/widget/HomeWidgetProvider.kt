/*
 * Draws the home-screen widget from the Widget JSON stored in AuthPreferences: a progress bar for
 * days passed, the remaining days and the time of the last update. onUpdate first shows what is
 * already stored and then enqueues a one-time HomeWidgetWorkManager request. update redraws every
 * placed instance of this provider.
 */
package net.obdavik.user.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.prefs.AuthPreferences
import kotlinx.serialization.json.Json
import net.obdavik.models.Widget
import net.obdavik.user.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Home-screen widget: days passed of the subscription and the remaining days, from the values
 * HomeWidgetWorkManager stores under the widget key.
 */
class HomeWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        show(context, appWidgetManager, appWidgetIds)
        // Each system update enqueues a new one-time request, and requests are not deduplicated.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<HomeWidgetWorkManager>().build())
    }

    companion object {
        /** Shows the stored values on every placed widget. */
        fun update(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            show(context, manager, manager.getAppWidgetIds(ComponentName(context, HomeWidgetProvider::class.java)))
        }

        private fun show(context: Context, manager: AppWidgetManager, ids: IntArray) {
            val prefs = AuthPreferences()
            // Any exception while decoding falls back to a default Widget, so the views are still
            // drawn.
            val widget = try {
                Json.decodeFromString(Widget.serializer(), prefs.getString(prefs.widgetKeyName))
            } catch (e: Exception) {
                Widget()
            }
            val views = RemoteViews(context.packageName, R.layout.widget_home)
            // The maximum is 100, so the percentage is used as it is, and a null percentage shows
            // an empty bar.
            views.setProgressBar(R.id.pb_days, 100, widget.daysPassedPercentage ?: 0, false)
            views.setTextViewText(R.id.tv_remaining_days, "${widget.getRemainingDays()} ${context.getString(R.string.remaining_days)}")
            // lastUpdated is read as milliseconds since the epoch, and null is treated as 0. The
            // time is formatted as day/month/year with 24-hour time.
            views.setTextViewText(R.id.tv_updated, SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(Date(widget.lastUpdated ?: 0)))
            // The same RemoteViews is applied to every widget id.
            ids.forEach { manager.updateAppWidget(it, views) }
        }
    }
}
