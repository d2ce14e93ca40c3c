package co.au.LearnJapanese.database.converter

import co.au.LearnJapanese.model.Topic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TopicConverter {
    private val gson = Gson()

    /**
     * Parses stored JSON text back into a Topic; null or empty text, as a null Topic is written,
     * reads back as null.
     */
    fun fromString(data: String?): Topic? {
        return data.let {
            val topicType = object : TypeToken<Topic>() {}.type
            gson.fromJson(it, topicType)
        }
    }

    /**
     * A null Topic is written as an empty string.
     */
    fun fromTopic(topic: Topic?): String {
        return if (topic == null) {
            ""
        } else {
            gson.toJson(topic)
        }
    }
}
