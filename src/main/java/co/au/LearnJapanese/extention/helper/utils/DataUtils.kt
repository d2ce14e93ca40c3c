/*
 * Loads the topic, category and widget-theme lists from raw JSON resources, keeps a recent-topics
 * list in shared preferences, adds to a stored study-time total, and formats durations and dates.
 * The recent-topics path runs through handleCurrentTopic: convertToList reads the JSON stored
 * under "PREF_CONTAINS_HOME", addItemCurrent puts the new entry first in that list in place, and
 * saveListCurrent writes the whole list back under the same key.
 */
package co.au.LearnJapanese.extention.helper.utils

import android.content.Context

import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.model.Category
import co.au.LearnJapanese.model.Topic
import co.au.LearnJapanese.model.TopicData
import co.au.LearnJapanese.model.WidgetTheme

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun loadListTopics(context: Context): List<Topic> {
    val inputStream = context.resources.openRawResource(R.raw.topics)
    val listStringResultJson = readJsonFile(inputStream)
    val gsonBuilder = GsonBuilder()
    // With this policy a field such as topicName is read from the JSON key "topic-name", so the
    // resource keys must use that dashed form.
    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
    val gson = gsonBuilder.create()
    val topics = gson.fromJson(listStringResultJson, Array<Topic>::class.java)
    return listOf(*topics)
}

fun loadCategories(context: Context): List<Category> {
    val inputStream = context.resources.openRawResource(R.raw.categories)
    val listStringResultJson = readJsonFile(inputStream)
    val gsonBuilder = GsonBuilder()
    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
    val gson = gsonBuilder.create()
    val categories = gson.fromJson(listStringResultJson, Array<Category>::class.java)
    return listOf(*categories)
}

fun loadWidgetThemes(context: Context): List<WidgetTheme> {
    val inputStream = context.resources.openRawResource(R.raw.widget_themes)
    val listStringResultJson = readJsonFile(inputStream)
    val gsonBuilder = GsonBuilder()
    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
    val gson = gsonBuilder.create()
    val themes = gson.fromJson(listStringResultJson, Array<WidgetTheme>::class.java)
    return listOf(*themes)
}

/**
 * Without a distinct JVM name, the extension and the top-level function would both compile to a
 * static loadListTopics(Context) and clash.
 */
@JvmName("loadListTopicsOf")
fun Context.loadListTopics(): List<Topic> = loadListTopics(this)

@JvmName("loadCategoriesOf")
fun Context.loadCategories(): List<Category> = loadCategories(this)

@JvmName("loadWidgetThemesOf")
fun Context.loadWidgetThemes(): List<WidgetTheme> = loadWidgetThemes(this)

/**
 * Reads the stream in 1 KB chunks and decodes the bytes with the platform default charset; on an
 * IOException it prints the trace and returns whatever was read before the failure.
 */
private fun readJsonFile(inputStream: InputStream): String {
    val outputStream = ByteArrayOutputStream()

    val buffer = ByteArray(1024)
    var length: Int

    try {
        // The also block stores the byte count in length before the test, and -1 marks the end of
        // the stream.
        while (inputStream.read(buffer).also { length = it } != -1) {
            outputStream.write(buffer, 0, length)
        }

        outputStream.close()
        inputStream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return outputStream.toString()
}

fun handleCurrentTopic(
    sharedPrefApi: SharedPrefApi,
    topicData: TopicData,
) {
    val list = convertToList(sharedPrefApi)
    addItemCurrent(list, topicData)
    saveListCurrent(sharedPrefApi, list)
}

/**
 * Returns a new empty list when the key is missing or empty; the cast holds because Gson builds an
 * ArrayList for a List type.
 */
fun convertToList(sharedPrefApi: SharedPrefApi): ArrayList<TopicData> {
    val result = sharedPrefApi.get("PREF_CONTAINS_HOME", String::class.java)
    return if (!result.isNullOrEmpty()) {
        val gson = Gson()
        val type = object : TypeToken<List<TopicData?>?>() {}.type
        gson.fromJson<List<TopicData>>(result, type) as ArrayList<TopicData>
    } else ArrayList()
}

// Puts the topic first; once four are stored, the oldest one is dropped.
fun addItemCurrent(listItem: ArrayList<TopicData>, topicData: TopicData) {
    if (listItem.isEmpty()) {
        listItem.add(0, topicData)
    } else if (listItem.size < 4) {
        listItem.add(0, topicData)
    } else {
        // Copying starts at the tail so that no slot is overwritten before it is read; [A,B,C,D]
        // plus E becomes [E,A,B,C].
        listItem[3] = listItem[2]
        listItem[2] = listItem[1]
        listItem[1] = listItem[0]
        listItem[0] = topicData
    }
}

fun saveListCurrent(
    sharedPrefApi: SharedPrefApi,
    listData: List<TopicData>,
) {
    val gson = Gson()
    sharedPrefApi.put("PREF_CONTAINS_HOME", gson.toJson(listData))
}

fun updateHourSpent(
    sharedPrefApi: SharedPrefApi,
    time: Long,
) {
    // A missing value counts as 0, so the first call stores time itself.
    val currentTime = sharedPrefApi.get("PREF_HOUR_SPENT", Long::class.java) ?: 0L
    sharedPrefApi.put("PREF_HOUR_SPENT", currentTime + time)
}

/** Total study time for the Today page, in hours with one decimal, e.g. "1.5". */
fun getHourSpent(seconds: Long): String = String.format(Locale.US, "%.1f", seconds / 3600.0)

/** A topic's study time, e.g. "1h 20m", or "0h" under a minute. */
fun getTimeStudied(seconds: Long): String {
    // For 4830 seconds, hours is 1 and the remaining 1230 seconds give 20 minutes; leftover
    // seconds are dropped.
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    return if (minutes > 0) "${hours}h ${minutes}m" else "${hours}h"
}

/**
 * The pattern uses SimpleDateFormat syntax, for example "yyyy-MM-dd"; the date is shown in the
 * device's default time zone.
 */
fun getDateFromLong(millis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).format(Date(millis))
