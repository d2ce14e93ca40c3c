/*
 * Works as a WorkManager job that redraws the placed WidgetSmallSize widgets sharing one style, by
 * filtering all the provider's widget ids against the style id in input data and broadcasting
 * ACTION_APPWIDGET_UPDATE with the matching ids only.
 */
package co.au.LearnJapanese.feature.editwidget.customize.worker

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.au.LearnJapanese.provider.loadWidgetStyleId
import co.au.LearnJapanese.provider.widget_small.WidgetSmallSize

class UpdateWidgetSmall(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val UPDATE_WIDGET_STYLE = "UPDATE_WIDGET_STYLE"
    }

    override fun doWork(): Result {
        // Absent input gives 0, so widgets whose style id is 0 get refreshed in that case.
        val currentWidgetStyle = inputData.getInt(UPDATE_WIDGET_STYLE, 0)
        val intent =
            Intent(applicationContext, WidgetSmallSize::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            }
        val ids = AppWidgetManager.getInstance(applicationContext)
            .getAppWidgetIds(ComponentName(applicationContext, WidgetSmallSize::class.java))
        // Nothing is broadcast when no small widgets exist, while a broadcast with an empty id
        // array still goes out when none match.
        if (ids.isNotEmpty()) {
            val listWidgetId = mutableListOf<Int>()
            ids.forEach {
                if (loadWidgetStyleId(applicationContext, it) == currentWidgetStyle) {
                    listWidgetId.add(it)
                }
            }
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, listWidgetId.toIntArray())
            applicationContext.sendBroadcast(intent)
        }
        // The job always reports success and so is never retried.
        return Result.success()
    }

}
