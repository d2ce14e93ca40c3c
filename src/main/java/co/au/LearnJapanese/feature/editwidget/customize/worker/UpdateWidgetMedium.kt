/*
 * Acts as a WorkManager job that refreshes WidgetMediumSize widgets of one style: it reads the
 * style id from input data, keeps each placed widget id whose loadWidgetStyleId value matches it,
 * and broadcasts ACTION_APPWIDGET_UPDATE to the provider with only those ids.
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
import co.au.LearnJapanese.provider.widget_medium.WidgetMediumSize

class UpdateWidgetMedium(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val UPDATE_WIDGET_STYLE = "UPDATE_WIDGET_STYLE"
    }

    override fun doWork(): Result {
        // The input key falls back to 0 when absent, which then selects widgets whose style id is
        // 0.
        val currentWidgetStyle = inputData.getInt(UPDATE_WIDGET_STYLE, 0)
        val intent =
            Intent(applicationContext, WidgetMediumSize::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            }
        val ids = AppWidgetManager.getInstance(applicationContext)
            .getAppWidgetIds(ComponentName(applicationContext, WidgetMediumSize::class.java))
        // No broadcast happens when no medium widgets are placed, yet one carrying an empty id
        // array is sent when some exist but none match the style.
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
        // Every path returns success, so WorkManager does not retry.
        return Result.success()
    }

}
