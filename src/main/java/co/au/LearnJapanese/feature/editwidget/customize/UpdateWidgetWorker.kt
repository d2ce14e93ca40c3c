/*
 * Background WorkManager job that refreshes every placed home-screen widget using a given style
 * id. For each of the small, medium and big providers, it looks up the placed widget ids and keeps
 * those whose saved style matches the input. It then broadcasts an ACTION_APPWIDGET_UPDATE with
 * the kept ids to that provider. The three blocks are independent, so a size with no placed
 * widgets is skipped without affecting the others.
 */
package co.au.LearnJapanese.feature.editwidget.customize

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import co.au.LearnJapanese.provider.loadWidgetStyleId
import co.au.LearnJapanese.provider.widget_big.WidgetBigSize
import co.au.LearnJapanese.provider.widget_medium.WidgetMediumSize
import co.au.LearnJapanese.provider.widget_small.WidgetSmallSize

class UpdateWidgetWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    companion object{
        const val UPDATE_WIDGET_STYLE = "UPDATE_WIDGET_STYLE"
    }

    override fun doWork(): Result {
        // With no value in the input data, style 0 is used.
        val styleType = inputData.getInt(UPDATE_WIDGET_STYLE, 0)

        val smallIntent = Intent(applicationContext, WidgetSmallSize::class.java)
        smallIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val smallSizeIds = AppWidgetManager.getInstance(applicationContext).getAppWidgetIds(ComponentName(applicationContext, WidgetSmallSize::class.java))
        if (smallSizeIds.isNotEmpty()) {
            // Example: placed ids [5, 9] with saved styles 2 and 1 and styleType 1 keep only [9].
            // If nothing matches, an empty array is still broadcast.
            val widgetIds = smallSizeIds.filter { widgetId ->
                loadWidgetStyleId(applicationContext, widgetId) == styleType
            }.toIntArray()

            smallIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            applicationContext.sendBroadcast(smallIntent)
        }

        val mediumIntent = Intent(applicationContext, WidgetMediumSize::class.java)
        mediumIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val mediumSizeIds = AppWidgetManager.getInstance(applicationContext).getAppWidgetIds(ComponentName(applicationContext, WidgetMediumSize::class.java))
        if (mediumSizeIds.isNotEmpty()) {
            val widgetIds = mediumSizeIds.filter { widgetId ->
                loadWidgetStyleId(applicationContext, widgetId) == styleType
            }.toIntArray()

            mediumIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            applicationContext.sendBroadcast(mediumIntent)
        }

        val bigIntent = Intent(applicationContext, WidgetBigSize::class.java)
        bigIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val bigSizeIds = AppWidgetManager.getInstance(applicationContext).getAppWidgetIds(ComponentName(applicationContext, WidgetBigSize::class.java))
        if (bigSizeIds.isNotEmpty()) {
            val widgetIds = bigSizeIds.filter { widgetId ->
                loadWidgetStyleId(applicationContext, widgetId) == styleType
            }.toIntArray()

            bigIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            applicationContext.sendBroadcast(bigIntent)
        }

        // Success is returned whatever the broadcasts did, so WorkManager never retries this job.
        return Result.success()
    }
}
