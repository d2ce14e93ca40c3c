/*
 * Builds the medium home-screen widget for one widget id. updateAppWidget reads the widget's saved
 * style id and word position, then takes the first style emitted by WordRepository and continues
 * on the main thread. There it inflates an ordinary layout, applies background, opacity, gravity
 * and font, and fills the word fields. It renders that layout to a rounded bitmap, which is the
 * only content put into the RemoteViews. It also makes a tap open StudyActivity on the shown word,
 * queues a one-time UpdateWidgetMediumWorker after the style's refresh interval, and saves the
 * advanced position so the next call shows the following word.
 */
package co.au.LearnJapanese.provider.widget_medium

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.helper.color.parseSafeColor
import co.au.LearnJapanese.feature.editwidget.customize.opacityResource
import co.au.LearnJapanese.feature.editwidget.customize.staticGradientColor
import co.au.LearnJapanese.feature.editwidget.customize.widgetBackground
import co.au.LearnJapanese.feature.editwidget.customize.widgetThemesFont
import co.au.LearnJapanese.feature.study.StudyActivity
import co.au.LearnJapanese.provider.convertToBitmap
import co.au.LearnJapanese.provider.getRoundedCornerBitmap
import co.au.LearnJapanese.provider.getLastPositionWord
import co.au.LearnJapanese.provider.loadWidgetStyleId
import co.au.LearnJapanese.provider.saveLastPositionWord
import co.au.LearnJapanese.provider.WidgetSizeProvider
import co.au.LearnJapanese.provider.updateText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * Renders the medium widget: loads this widget's style, picks the next word not yet marked as
 * learned (any word once all are), draws the layout into a bitmap and schedules the next refresh.
 */
class WidgetMediumSize : WidgetSizeProvider(::updateAppWidget)

/**
 * Rendering happens in the subscription, so this function returns before the widget changes. An
 * error from the repository is only printed: the widget keeps its old content and no further
 * refresh is scheduled from this call.
 */
fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    /**
     * These views only receive the finished bitmap and the click intent; all styling is applied to
     * a separately inflated layout below.
     */
    val views = RemoteViews(context.packageName, R.layout.widget_medium_size)
    Log.d("WIDGET UPDATE", "$appWidgetId")
    val styleId = loadWidgetStyleId(context, appWidgetId)
    /**
     * This is the position saved by the previous update; it can be past the end of the list if
     * words were marked learned since then, which is handled after filtering.
     */
    var currentPos = getLastPositionWord(context = context, widgetId = appWidgetId)
    /**
     * take(1) uses only the first emission, so later changes to the style do not redraw this
     * widget before its next scheduled update.
     */
    WordRepository.getWidget(styleId).take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // Words marked got-it are skipped, so positions index the filtered list; once every
            // word is marked, all are shown again. listWord must be non-null.
            val allInfoWord = it.listWord!!.filterNot { it.isGotIt }.ifEmpty { it.listWord!! }
            // Wraps around: with 3 remaining words and a saved position of 3, the word at index 0
            // is shown and 1 is saved afterwards.
            if (currentPos >= allInfoWord.size) {
                currentPos = 0
            }
            val wordInfo = allInfoWord[currentPos]
            val layoutWidget = View.inflate(context, R.layout.layout_widget_medium, null)
            // The background setters run in this order, so a later non-null field wins: a photo
            // replaces a named background image, and a gradient replaces both, while a background
            // colour sits behind whatever image is set.
            it.backgroundName?.let {
                layoutWidget.findViewById<ImageView>(R.id.layoutBackground)
                    .setImageResource(widgetBackground[it] ?: 0)
            }
            //backgroundColor
            it.backgroundColor?.let {
                layoutWidget.findViewById<ImageView>(R.id.layoutBackground)
                    .setBackgroundColor(it)
            }
            it.photos?.let {
                val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                layoutWidget.findViewById<ImageView>(R.id.layoutBackground)
                    .setImageBitmap(bitmap)
            }
            it.gradient?.let {
                layoutWidget.findViewById<ImageView>(R.id.layoutBackground)
                    .setImageResource(staticGradientColor[it] ?: R.drawable.gradient1)
            }
            //opacity
            val colorWithOpacy = (opacityResource[it.opacity] ?: "") + it.opacityColor
            val opacityColor = parseSafeColor(colorWithOpacy)
            layoutWidget.findViewById<FrameLayout>(R.id.layoutOpacity)
                .setBackgroundColor(opacityColor)
            // Gravity TOP hides the top spacer and BOTTOM hides the bottom one; any other value
            // keeps both.
            if (it.gravity == "TOP") {
                layoutWidget.findViewById<FrameLayout>(R.id.viewTop)
                    .visibility =
                    View.GONE
            }
            if (it.gravity == "BOTTOM") {
                layoutWidget.findViewById<FrameLayout>(R.id.viewBot)
                    .visibility =
                    View.GONE
            }
            // Text font
            val textFont =
                ResourcesCompat.getFont(context, widgetThemesFont[it.textFont] ?: R.font.w3)


            // Inside these apply blocks `it` is still the style data, not the TextView, so every
            // text line takes the style's colour and theme name along with the shared font.
            layoutWidget.findViewById<TextView>(R.id.tvMedWdWord).apply {
                updateText(it.textColor, wordInfo.word ?: "", textFont, it.themeName)
            }
            layoutWidget.findViewById<TextView>(R.id.tvMedWdHiragana).apply {
                updateText(
                    it.textColor,
                    wordInfo.hiragana ?: "",
                    textFont,
                    it.themeName
                )
            }
            layoutWidget.findViewById<TextView>(R.id.tvMedWdMeaning)
                .apply {
                    updateText(
                        it.textColor,
                        wordInfo.meaning ?: "",
                        textFont,
                        it.themeName
                    )
                }

            // Romaji visibility comes from a global preference rather than the widget style, so it
            // is the same for every widget.
            val isShowRomaji = SharedPrefApi(context).getBoolean("PREF_SHOW_ROMAJI")
            layoutWidget.findViewById<TextView>(R.id.tvMedWdRomaji)
                .also { it.visibility = if (isShowRomaji) View.VISIBLE else View.GONE }
            layoutWidget.findViewById<TextView>(R.id.tvMedWdRomaji).apply {
                updateText(
                    it.textColor,
                    wordInfo.romaji ?: "",
                    textFont,
                    it.themeName
                )
            }

            views.setImageViewBitmap(
                R.id.cvMedium,
                getRoundedCornerBitmap(layoutWidget.convertToBitmap(), 50f)
            )
            // Maps the style's refresh label to minutes by comparing it with localised strings;
            // for example the every_hour label gives 60. A null or unmatched label falls back to
            // one day, 1440.
            val timeRepeat: Long = when (it.timeRefresh) {
                context.getString(R.string.every_5_minutes) -> 5
                context.getString(R.string.every_15_minutes) -> 15
                context.getString(R.string.every_30_minutes) -> 30
                context.getString(R.string.every_hour) -> 60
                context.getString(R.string.fourtime) -> 360
                context.getString(R.string.twice_a_day) -> 720
                context.getString(R.string.everyday) -> 1440
                else -> 1440
            }
            // The extra carries the word being displayed now, so a tap opens StudyActivity on that
            // word, not on the next one.
            val intent = Intent(context, StudyActivity::class.java)
            intent.putExtra("BUNDLE_WORD_STUDY", wordInfo)
            // A request code taken from the current time keeps this PendingIntent apart from
            // earlier ones, so FLAG_UPDATE_CURRENT does not overwrite the extras of another
            // widget's intent.
            views.setOnClickPendingIntent(
                R.id.cvMedium,
                PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // The worker receives the widget id under this key.
            val data: Data =
                Data.Builder().putInt("WIDGET_MEDIUM_ID", appWidgetId)
                    .build()
            val request =
                OneTimeWorkRequest.Builder(UpdateWidgetMediumWorker::class.java)
                    .setInputData(data)
                    .setInitialDelay(timeRepeat, TimeUnit.MINUTES)
                    .addTag("WIDGET $appWidgetId")
                    .build()
            // REPLACE with one name per widget id keeps at most one pending refresh per widget:
            // each render cancels the queued one and starts the delay again.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("WIDGET $appWidgetId ", ExistingWorkPolicy.REPLACE, request)
            Log.d("UPDATE WIDGET", "$appWidgetId")
            // The stored value is one past the shown index, so it can equal the list size; the
            // next run wraps it to 0.
            currentPos++
            saveLastPositionWord(context, appWidgetId, currentPos)
            // Pushing the views last makes the new bitmap and its tap target appear together.
            appWidgetManager.updateAppWidget(appWidgetId, views)

        }, {
            it.printStackTrace()
        })


}
