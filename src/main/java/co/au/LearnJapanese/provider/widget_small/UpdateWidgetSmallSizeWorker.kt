/*
 * A WorkManager job that sends an ACTION_APPWIDGET_UPDATE broadcast to the WidgetSmallSize
 * receiver for the one widget id in its input data, then reports success.
 */
package co.au.LearnJapanese.provider.widget_small

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The scheduled refresh of one small widget: asks WidgetSmallSize to render it again.
 */
class UpdateWidgetSmallSizeWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // A missing WIDGET_SMALL_ID input reads as 0, and 0 is still sent as the only id.
        val ids = intArrayOf(inputData.getInt(WIDGET_SMALL_ID, 0))
        applicationContext.sendBroadcast(
            Intent(applicationContext, WidgetSmallSize::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        )
        return Result.success()
    }

    companion object {
        const val WIDGET_SMALL_ID = "WIDGET_SMALL_ID"
    }
}
