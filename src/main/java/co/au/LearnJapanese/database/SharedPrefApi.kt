package co.au.LearnJapanese.database

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Key-value settings in one SharedPreferences file. A missing key reads as null; an object that is
 * not a primitive or a String is stored as its Gson JSON.
 */
open class SharedPrefApi(context: Context, fileName: String = "LangWid") {
    private val prefs: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun <T> put(key: String, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, clazz: Class<T>): T? {
        if (!prefs.contains(key)) return null
        return when (clazz) {
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> prefs.getBoolean(key, false)
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> prefs.getInt(key, 0)
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> prefs.getLong(key, 0L)
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> prefs.getFloat(key, 0f)
            String::class.java -> prefs.getString(key, null)
            else -> Gson().fromJson(prefs.getString(key, null), clazz)
        } as T?
    }

    inline fun <reified T> get(key: String): T? = get(key, T::class.java)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun clear() {
        prefs.edit().clear().apply()
    }
}

/** Today's progress date; its own file, because it is cleared every day. */
class SharePrefApiForProgress(context: Context) : SharedPrefApi(context, "LangWidProgress")

/** The daily ad counters; their own file, because they are cleared every day. */
class SharedPrefApiForAds(context: Context) : SharedPrefApi(context, "LangWidAds")
