/*
 * A WorkManager job that sends an ACTION_APPWIDGET_UPDATE broadcast to the WidgetBigSize receiver
 * for the one widget id in its input data, then reports success.
 */
package co.au.LearnJapanese.provider.widget_big

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The scheduled refresh of one big widget: asks WidgetBigSize to render it again.
 */
class UpdateWidgetBigSizeWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // A missing WIDGET_BIG_ID input reads as 0, and 0 is still sent as the only id.
        val ids = intArrayOf(inputData.getInt(WIDGET_BIG_ID, 0))
        applicationContext.sendBroadcast(
            Intent(applicationContext, WidgetBigSize::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        )
        return Result.success()
    }

    companion object {
        const val WIDGET_BIG_ID = "WIDGET_BIG_ID"
    }
}
