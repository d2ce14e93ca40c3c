/*
 * Runs as a WorkManager job that refreshes only the placed WidgetBigSize widgets whose
 * loadWidgetStyleId value equals the style id in the job's input data, by sending the provider an
 * ACTION_APPWIDGET_UPDATE broadcast that lists just those widget ids.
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
import co.au.LearnJapanese.provider.widget_big.WidgetBigSize

class UpdateWidgetBig(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val UPDATE_WIDGET_STYLE = "UPDATE_WIDGET_STYLE"
    }

    override fun doWork(): Result {
        // A missing key reads as 0, so without input the widgets whose style id is 0 are the ones
        // refreshed.
        val currentWidgetStyle = inputData.getInt(UPDATE_WIDGET_STYLE, 0)
        val intent =
            Intent(applicationContext, WidgetBigSize::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            }
        val ids = AppWidgetManager.getInstance(applicationContext)
            .getAppWidgetIds(ComponentName(applicationContext, WidgetBigSize::class.java))
        // With no placed widgets nothing is sent, but if widgets exist and none match, the
        // broadcast still goes out with an empty id array.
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
        // Success is reported on every path, so this job is never retried.
        return Result.success()
    }

}
