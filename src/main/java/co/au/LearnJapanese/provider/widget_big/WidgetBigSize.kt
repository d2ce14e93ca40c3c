/*
 * Renders one big home-screen widget per call and keeps it rotating through words. updateAppWidget
 * reads the widget's saved style key and word position, then takes one emission of that style from
 * WordRepository. On the main thread it inflates an ordinary layout, styles it, turns it into a
 * rounded bitmap and hands that to RemoteViews. It then makes a tap open StudyActivity with the
 * shown word, enqueues a one-time refresh worker for the widget id, and saves the advanced
 * position so the next call shows the following word.
 */
package co.au.LearnJapanese.provider.widget_big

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
import co.au.LearnJapanese.feature.editwidget.customize.widgetBackground
import co.au.LearnJapanese.feature.editwidget.customize.staticGradientColor
import co.au.LearnJapanese.feature.editwidget.customize.opacityResource
import co.au.LearnJapanese.feature.editwidget.customize.widgetThemesFont
import co.au.LearnJapanese.feature.study.StudyActivity
import co.au.LearnJapanese.model.WidgetData
import co.au.LearnJapanese.model.WordStudy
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
 * Draws the big widget for one id: loads its style, picks the next word not marked isGotIt (any
 * word once all are), renders the layout into a bitmap, makes a tap open StudyActivity, and
 * schedules the next refresh.
 */
class WidgetBigSize : WidgetSizeProvider(::updateAppWidget)

/**
 * Returns at once; all drawing happens later in the subscriber, so the widget changes only after
 * the repository emits.
 */
fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    val views = RemoteViews(context.packageName, R.layout.widget_big_size)
    val keyId = loadWidgetStyleId(context, appWidgetId)
    var position = getLastPositionWord(context, appWidgetId)
    /**
     * take(1) uses only the first emission, so a later change to the style does not redraw the
     * widget from this subscription.
     */
    WordRepository.getWidget(keyId).take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            val widgetData = it
            // Once every word is marked learned, all of them are shown again.
            val listWordFilter = widgetData.listWord!!.filter { wi -> !wi.isGotIt }.ifEmpty { widgetData.listWord!! }
            // The saved index can pass the end of the list when words are marked learned between
            // refreshes; e.g. with 3 remaining words and a saved 3 it wraps to 0. If the style has
            // no words at all, the lookup below throws inside the subscriber.
            if (position >= listWordFilter.size) {
                position = 0
            }
            val word = listWordFilter[position]
            val view = View.inflate(context, R.layout.layout_widget_big, null)
            // Background sources apply in this order, and a later image replaces an earlier one: a
            // photo overrides a named background and a gradient overrides both, while
            // backgroundColor sets the view background and stays under the image.
            if (widgetData.backgroundName != null) {
                view.findViewById<ImageView>(R.id.layoutBackground)
                    .setImageResource(widgetBackground[widgetData.backgroundName] ?: 0)
            }
            if (widgetData.backgroundColor != null) {
                view.findViewById<ImageView>(R.id.layoutBackground)
                    .setBackgroundColor(widgetData.backgroundColor!!)
            }
            if (widgetData.photos != null) {
                val bmp = BitmapFactory.decodeByteArray(widgetData.photos!!, 0, widgetData.photos!!.size)
                view.findViewById<ImageView>(R.id.layoutBackground).setImageBitmap(bmp)
            }
            if (widgetData.gradient != null) {
                view.findViewById<ImageView>(R.id.layoutBackground)
                    .setImageResource(staticGradientColor[widgetData.gradient]
                        ?: R.drawable.gradient1)
            }
            // The tint colour string is the prefix looked up in opacityResource (nothing when the
            // level is not in the map) followed by opacityColor, and parseSafeColor turns it into
            // a colour int.
            view.findViewById<FrameLayout>(R.id.layoutOpacity)
                .setBackgroundColor((opacityResource[widgetData.opacity] ?: "")
                    .plus(widgetData.opacityColor)
                    .parseSafeColor())
            // TOP hides viewTop and BOTTOM hides viewBot; any other gravity keeps both visible.
            if (widgetData.gravity == "TOP") {
                view.findViewById<ImageView>(R.id.viewTop).visibility = View.GONE
            }
            if (widgetData.gravity == "BOTTOM") {
                view.findViewById<FrameLayout>(R.id.viewBot).visibility = View.GONE
            }
            val font = ResourcesCompat.getFont(
                context,
                widgetThemesFont[widgetData.textFont] ?: R.font.w3
            )
            // All six text fields share colour, font and theme; a null word field is shown as an
            // empty string.
            view.findViewById<TextView>(R.id.tvWordBig).updateText(
                widgetData.textColor,
                word.word ?: "",
                font,
                widgetData.themeName
            )
            view.findViewById<TextView>(R.id.tvHiraganaBig).updateText(
                widgetData.textColor,
                word.hiragana ?: "",
                font,
                widgetData.themeName
            )
            view.findViewById<TextView>(R.id.tvRomajiBig).updateText(
                widgetData.textColor,
                word.romaji ?: "",
                font,
                widgetData.themeName
            )
            view.findViewById<TextView>(R.id.tvExplainBig).updateText(
                widgetData.textColor,
                word.explain1 ?: "",
                font,
                widgetData.themeName
            )
            view.findViewById<TextView>(R.id.tvTransBig).updateText(
                widgetData.textColor,
                word.trans1 ?: "",
                font,
                widgetData.themeName
            )
            view.findViewById<TextView>(R.id.tvMeaningBig).updateText(
                widgetData.textColor,
                word.meaning ?: "",
                font,
                widgetData.themeName
            )
            // This preference is read on every draw under one key not tied to the widget id, so it
            // is the same for every big widget.
            val showRomaji = SharedPrefApi(context).getBoolean("PREF_SHOW_ROMAJI")
            if (!showRomaji) {
                view.findViewById<TextView>(R.id.tvRomajiBig).visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.tvRomajiBig).visibility = View.VISIBLE
            }
            // The whole inflated layout, with its custom font and backgrounds, is shipped as a
            // single bitmap with a 50f corner radius.
            views.setImageViewBitmap(
                R.id.cvBig,
                getRoundedCornerBitmap(view.convertToBitmap(), 50f)
            )

            // The delay in minutes comes from comparing timeRefresh with the localized option
            // strings, e.g. the every_hour text gives 60; a null or unmatched value keeps the
            // one-day default of 1440.
            var timeRefresh: Long = 1440
            when (widgetData.timeRefresh) {
                context.getString(R.string.every_5_minutes) -> timeRefresh = 5
                context.getString(R.string.every_15_minutes) -> timeRefresh = 15
                context.getString(R.string.every_30_minutes) -> timeRefresh = 30
                context.getString(R.string.every_hour) -> timeRefresh = 60
                context.getString(R.string.fourtime) -> timeRefresh = 360
                context.getString(R.string.twice_a_day) -> timeRefresh = 720
                context.getString(R.string.everyday) -> timeRefresh = 1440
            }
            val intent = Intent(context, StudyActivity::class.java)
            intent.putExtra("BUNDLE_WORD_STUDY", word)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // A request code taken from the current time makes each refresh's PendingIntent differ
            // from the previous one, and Android 12 and later require the explicit mutability
            // flag.
            val pendingIntent = PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            views.setOnClickPendingIntent(R.id.cvBig, pendingIntent)
            val data = Data.Builder().putInt("WIDGET_BIG_ID", appWidgetId).build()
            val myWorkRequest = OneTimeWorkRequest.Builder(UpdateWidgetBigSizeWorker::class.java)
                .setInputData(data)
                .setInitialDelay(timeRefresh, TimeUnit.MINUTES)
                .addTag("WIDGET $appWidgetId")
                .build()
            // A unique name per widget with REPLACE cancels any pending refresh for the same id,
            // so each widget has one scheduled redraw at a time; the worker receives the id under
            // WIDGET_BIG_ID.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "WIDGET $appWidgetId ",
                ExistingWorkPolicy.REPLACE,
                myWorkRequest
            )
            Log.d("UPDATE WIDGET : ", appWidgetId.toString())
            // The pre-increment stores the index after the one just shown, e.g. showing index 2
            // stores 3, which the clamp above turns back to 0 if only 3 words remain.
            saveLastPositionWord(context, appWidgetId, (++position))
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }, {
            // On error the widget keeps its previous content and this call enqueues no refresh.
            it.printStackTrace()
        })

}
