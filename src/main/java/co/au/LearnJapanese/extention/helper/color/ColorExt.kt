/*
 * Parses a color string into an Android color int, putting '#' in front first when it is missing.
 */
package co.au.LearnJapanese.extention.helper.color

import android.graphics.Color

import co.au.LearnJapanese.extention.helper.addPrefix

fun parseSafeColor(strColor: String): Int {
    val safeColor = if (strColor[0] == '#') strColor
    else strColor.addPrefix("#")
    return Color.parseColor(safeColor)
}

/**
 * A distinct JVM name keeps this extension from clashing with the top-level
 * parseSafeColor(String).
 */
@JvmName("parseSafeColorOf")
fun String.parseSafeColor(): Int = parseSafeColor(this)
