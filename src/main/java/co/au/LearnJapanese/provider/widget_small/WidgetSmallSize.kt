/*
 * Renders the small home-screen widget by drawing an off-screen layout into a bitmap and pushing
 * it into RemoteViews. It reads the widget's style id and saved word index, takes one emission of
 * that style from WordRepository, and picks the word to show. It then applies the style's
 * background, overlay, gravity and font, and makes a tap open the study screen with that word. It
 * queues a delayed one-time job keyed by the widget id and advances the saved index, so each call
 * shows the next word.
 */
package co.au.LearnJapanese.provider.widget_small

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.helper.color.parseSafeColor
import co.au.LearnJapanese.feature.editwidget.customize.widgetBackground
import co.au.LearnJapanese.feature.editwidget.customize.staticGradientColor
import co.au.LearnJapanese.feature.editwidget.customize.opacityResource
import co.au.LearnJapanese.feature.editwidget.customize.widgetThemesFont
import co.au.LearnJapanese.feature.study.StudyActivity
import co.au.LearnJapanese.provider.convertToBitmap
import co.au.LearnJapanese.provider.getRoundedCornerBitmap
import co.au.LearnJapanese.provider.updateText
import co.au.LearnJapanese.provider.getLastPositionWord
import co.au.LearnJapanese.provider.loadWidgetStyleId
import co.au.LearnJapanese.provider.saveLastPositionWord
import co.au.LearnJapanese.provider.WidgetSizeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Passes updateAppWidget to WidgetSizeProvider as the routine that redraws this widget size.
 */
class WidgetSmallSize : WidgetSizeProvider(::updateAppWidget)

/**
 * Every effect (the image, the tap action, the next job and the saved index) happens inside the
 * subscription, so nothing changes until the style emits.
 */
fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    val views = RemoteViews(context.packageName, R.layout.widget_small_size)

    //  GET WIDGET OPTIONS  //

    val widgetStyleId = loadWidgetStyleId(context, appWidgetId)
    /**
     * Declared var because it may be reset to 0 below and is then incremented before saving.
     */
    var positionWord = getLastPositionWord(context, appWidgetId)
    /**
     * take(1) limits the work to a single emission, and observeOn moves it to the main thread,
     * where the views are inflated and drawn.
     */
    WordRepository.getWidget(widgetStyleId).take(1).observeOn(AndroidSchedulers.mainThread())
        .subscribe({ it ->

            // Once every word is learnt, all of them are shown again.
            val listWord = it.listWord!!.filter { !it.isGotIt }.ifEmpty { it.listWord!! }
            // The saved index can run past the end, either because the last word was shown or
            // because more words were marked learnt. For example, with 4 remaining words and a
            // saved index of 4, the widget wraps back to the first word.
            if (positionWord >= listWord.size) positionWord = 0
            val item = listWord[positionWord]

            // The inflated layout is never attached to a window; it exists only to be turned into
            // a bitmap further down.
            val layoutWidgetSmall = View.inflate(context, R.layout.layout_widget_small, null)
            //background

            val backgroundName = it.backgroundName

            // The background settings are applied in sequence, so a later image (photo, then
            // gradient) replaces an earlier one. The background colour goes on the view's
            // background and shows only behind or through the image.
            if (backgroundName != null) {
                // An unknown background name maps to resource 0, which leaves the view with no
                // image.
                layoutWidgetSmall.findViewById<ImageView>(R.id.layoutBackground)!!.setImageResource(widgetBackground[backgroundName] ?: 0)
            }

            val colorBg = it.backgroundColor
            if (colorBg != null) {
                layoutWidgetSmall.findViewById<ImageView>(R.id.layoutBackground)!!.setBackgroundColor(colorBg)
            }

            val photoBg = it.photos
            if (photoBg != null) {
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(photoBg, 0, photoBg.size)
                layoutWidgetSmall.findViewById<ImageView>(R.id.layoutBackground)!!.setImageBitmap(bitmap)
            }

            val gradientBg = it.gradient
            if (gradientBg != null) {
                layoutWidgetSmall.findViewById<ImageView>(R.id.layoutBackground)!!.setImageResource(staticGradientColor[gradientBg] ?: R.drawable.gradient1)
            }

            //opacity
            val opacityAlpha = opacityResource[it.opacity] ?: ""
            val opacityColor = opacityAlpha + it.opacityColor
            layoutWidgetSmall.findViewById<FrameLayout>(R.id.layoutOpacity)!!.setBackgroundColor(opacityColor.parseSafeColor())

            val gravity = it.gravity
            // Only the exact values "TOP" and "BOTTOM" hide a spacer; any other value, including
            // null, keeps both spacers visible.
            if (gravity == "TOP") {
                layoutWidgetSmall.findViewById<FrameLayout>(R.id.viewTop)!!.visibility = View.GONE
            }
            if (gravity == "BOTTOM") {
                layoutWidgetSmall.findViewById<FrameLayout>(R.id.viewBot)!!.visibility = View.GONE
            }

            // An unknown or null font key falls back to R.font.w3.
            val font = widgetThemesFont[it.textFont] ?: R.font.w3
            val typeface = ResourcesCompat.getFont(context, font)
            //word
            layoutWidgetSmall.findViewById<TextView>(R.id.tvSmallWdWord)!!.updateText(it.textColor, item.word ?: "", typeface, it.themeName)
            //mean
            layoutWidgetSmall.findViewById<TextView>(R.id.tvSmallWdMeaning)!!.updateText(it.textColor, item.meaning ?: "", typeface, it.themeName)

            //hiragana
            layoutWidgetSmall.findViewById<TextView>(R.id.tvSmallWdHiragana)!!.updateText(it.textColor, item.hiragana ?: "", typeface, it.themeName)

            // The layout bitmap has its corners rounded with a radius of 50 before it is set on
            // cvSmall.
            views.setImageViewBitmap(R.id.cvSmall, getRoundedCornerBitmap(layoutWidgetSmall.convertToBitmap(), 50f))


            val timeRefresh = it.timeRefresh
            // The setting is compared with localized labels, so it only matches text saved in the
            // current locale. For example, the "every hour" label gives 60 minutes, and null or
            // any unmatched text gives 24 × 60 = 1440 minutes.
            val time: Long = when (timeRefresh) {
                context.getString(R.string.every_5_minutes) -> 5L
                context.getString(R.string.every_15_minutes) -> 15L
                context.getString(R.string.every_30_minutes) -> 30L
                context.getString(R.string.every_hour) -> 60L
                context.getString(R.string.fourtime) -> 6 * 60L
                context.getString(R.string.twice_a_day) -> 12 * 60L
                context.getString(R.string.everyday) -> 24 * 60L
                else -> 24 * 60L
            }

            val openStudyIntent = Intent(context, StudyActivity::class.java)
            openStudyIntent.putExtra("BUNDLE_WORD_STUDY", item)
            openStudyIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The request code comes from the current time cut to an Int, so each render normally
            // creates its own PendingIntent instead of reusing the previous one.
            val statusPendingIntent = PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(), openStudyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.cvSmall, statusPendingIntent)

            // The worker reads the widget id under this key to know which widget to redraw.
            val data = Data.Builder()
                .putInt(UpdateWidgetSmallSizeWorker.WIDGET_SMALL_ID, appWidgetId)
                .build()


            val nextRequest = OneTimeWorkRequest.Builder(UpdateWidgetSmallSizeWorker::class.java)
                .setInputData(data)
                .setInitialDelay(time, TimeUnit.MINUTES)
                .addTag("WIDGET $appWidgetId")
                .build()

            // REPLACE means each render cancels that widget's pending job and restarts the delay
            // from now.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "WIDGET $appWidgetId ",
                    ExistingWorkPolicy.REPLACE,
                    nextRequest
                )
            // The index is saved without wrapping. For example, with 3 words, showing index 2
            // saves 3, and the next call resets it to 0.
            positionWord += 1
            saveLastPositionWord(context, appWidgetId, positionWord)
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)

        }, {
            // On error nothing is drawn and no next job is queued, so timed refreshes stop until
            // something calls this update again.
            it.printStackTrace()
        })
}
