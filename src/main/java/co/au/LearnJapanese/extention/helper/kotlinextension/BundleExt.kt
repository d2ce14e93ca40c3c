package co.au.LearnJapanese.extention.helper.kotlinextension

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Puts a value under the Bundle method that fits its type.
 */
fun Bundle.put(key: String, value: Any?) {
    when (value) {
        null -> putString(key, null)
        is Parcelable -> putParcelable(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("Type of $key is not supported by Bundle")
    }
}
