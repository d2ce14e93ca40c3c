/*
 * Converts lists of T to and from JSON text with Gson. A null list is written as empty text, and
 * null text reads back as an empty list.
 */
package co.au.LearnJapanese.database.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

open class BaseConverter<T : Any> {
    private val gson = Gson()

    fun fromString(data: String?): List<T> {
        return if (data == null) {
            listOf()
        } else {
            // T is read from the subclass's declaration, e.g. BaseConverter<WordStudy>.
            val listType = TypeToken.getParameterized(List::class.java, (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]).type
            gson.fromJson(data, listType)
        }
    }

    fun fromList(someObjects: List<T>?): String {
        return if (someObjects == null) {
            ""
        } else {
            gson.toJson(someObjects)
        }
    }
}
