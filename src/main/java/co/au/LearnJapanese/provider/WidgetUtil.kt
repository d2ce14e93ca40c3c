/*
 * Stores per-widget settings in one private preferences file and supplies the text effects used by
 * the widget themes. Style ids are keyed "appwidget_" plus the widget id, and word positions are
 * keyed "appwidget_WORD" plus the id; both read back as 0 when nothing is stored.
 * WidgetSizeProvider connects these pieces: each update hands every widget id to its size's render
 * function, and each deletion drops that widget's style id and cancels the unique work named
 * "WIDGET <id> ".
 */
package co.au.LearnJapanese.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.work.WorkManager

import co.au.LearnJapanese.extention.helper.color.parseSafeColor

private const val PREFS_NAME = "co.au.LearnJapanese.provider.NewAppWidget"
private const val PREF_PREFIX_KEY = "appwidget_"

/**
 * A home-screen widget of one size: each update renders its widgets with the size's
 * updateAppWidget; a removed widget forgets its style and its scheduled refresh.
 */
abstract class WidgetSizeProvider(
    private val updateAppWidget: (Context, AppWidgetManager, Int) -> Unit
) : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) updateAppWidget(context, appWidgetManager, appWidgetId)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            deleteWidgetStyleId(context, appWidgetId)
            // The work name ends with a space, so the cancel matches only work enqueued under
            // exactly this string.
            WorkManager.getInstance(context).cancelUniqueWork("WIDGET $appWidgetId ")
        }
    }
}

// Write the style id to the SharedPreferences object for this widget
fun saveWidgetStyleId(context: Context, appWidgetId: Int, id: Int) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.putInt(PREF_PREFIX_KEY + appWidgetId, id)
    prefs.apply()
}

// Read the style id from the SharedPreferences object for this widget.
// If there is no preference saved, 0 is returned
fun loadWidgetStyleId(context: Context, appWidgetId: Int): Int {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    return prefs.getInt(PREF_PREFIX_KEY + appWidgetId, 0)
}

fun deleteWidgetStyleId(context: Context, appWidgetId: Int) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.remove(PREF_PREFIX_KEY + appWidgetId)
    prefs.apply()
}


/**
 * The key differs from the style key, so widget 7 stores its word position under "appwidget_WORD7"
 * beside its style under "appwidget_7".
 */
fun saveLastPositionWord(context: Context, widgetId: Int, position: Int) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    prefs.putInt(PREF_PREFIX_KEY + "WORD" + widgetId, position)
    prefs.apply()
}

fun getLastPositionWord(context: Context, widgetId: Int): Int {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    return prefs.getInt(PREF_PREFIX_KEY + "WORD" + widgetId, 0)
}


fun setGradientGoldenType(textView: TextView) {
    val paint = textView.paint
    // The vertical gradient spans one line height from the top, and CLAMP holds the end color
    // beyond it, so lines after the first take the second color.
    val textShader = LinearGradient(
        0f, 0f, 0f, textView.lineHeight.toFloat(), intArrayOf(
            "fdeaa9".parseSafeColor(), "f9be4d".parseSafeColor()
        ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
    )
    paint.shader = textShader
}

fun setShadowTextview(textView: TextView) {
    // A radius of 15 with zero offsets gives an even glow around the glyphs rather than a shadow
    // cast to one side.
    textView.setShadowLayer(15f, 0.0f, 0.0f, "04c09a".parseSafeColor())
    textView.setTextColor("ffffff".parseSafeColor())
}

fun resetTextColor(textView: TextView) {
    // A radius of 0 removes the shadow layer, and clearing the shader undoes the golden gradient.
    textView.setShadowLayer(0f, 0.0f, 0.0f, 0)
    textView.paint.shader = null
}
