/*
 * Converts WordStudy lists to and from JSON text with Gson. A null list is written as empty text,
 * and null text reads back as an empty list.
 */
package co.au.LearnJapanese.database.converter

import co.au.LearnJapanese.model.WordStudy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListWordConverter {
    private val gson = Gson()

    fun fromString(data: String?): List<WordStudy> {
        return if (data == null) {
            listOf()
        } else {
            // The anonymous TypeToken subclass keeps the generic element type.
            val listType = object : TypeToken<List<WordStudy>>() {}.type
            gson.fromJson(data, listType)
        }
    }

    fun fromList(someObjects: List<WordStudy>?): String {
        return if (someObjects == null) {
            ""
        } else {
            gson.toJson(someObjects)
        }
    }
}
