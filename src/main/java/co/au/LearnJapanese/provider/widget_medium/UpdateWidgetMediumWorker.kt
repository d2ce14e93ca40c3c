/*
 * Runs when a scheduled refresh is due and asks the medium widget provider to redraw one widget by
 * broadcasting ACTION_APPWIDGET_UPDATE with that single id.
 */
package co.au.LearnJapanese.provider.widget_medium

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class UpdateWidgetMediumWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // A missing key yields 0, so whoever enqueues this work must put the id under
        // WIDGET_MEDIUM_ID.
        val widgetId = inputData.getInt(WIDGET_MEDIUM_ID, 0)
        val updateIntent = Intent(applicationContext, WidgetMediumSize::class.java)
        updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val ids = intArrayOf(widgetId)
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        applicationContext.sendBroadcast(updateIntent)
        Log.d("UPDATE WIDGET MED", ids[0].toString())

        return Result.success()
    }

    companion object {
        const val WIDGET_MEDIUM_ID = "WIDGET_MEDIUM_ID"
    }
}
