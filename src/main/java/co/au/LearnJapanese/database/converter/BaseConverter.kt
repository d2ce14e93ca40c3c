package co.au.LearnJapanese.database.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class BaseConverter<T : Any> {
    private val gson = Gson()

    /**
     * Null input reads back as an empty list rather than null.
     */
    fun fromString(data: String?): List<T> {
        return if (data == null) {
            listOf()
        } else {
            val listType = object : TypeToken<List<T>>() {}.type
            gson.fromJson(data, listType)
        }
    }

    /**
     * A null list is written as an empty string, not a null column.
     */
    fun fromList(someObjects: List<T>?): String {
        return if (someObjects == null) {
            ""
        } else {
            gson.toJson(someObjects)
        }
    }
}
