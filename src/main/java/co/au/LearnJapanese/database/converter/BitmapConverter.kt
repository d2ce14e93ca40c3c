package co.au.LearnJapanese.database.converter

import android.net.Uri
import com.google.gson.Gson

class BitmapConverter {
    private val gson = Gson()

    /**
     * Null stays null; any other text is parsed by Gson as the Uri's string form.
     */
    fun fromString(data: String?): Uri? {
        return if (data == null) {
            null
        } else {
            gson.fromJson(data, String::class.java)?.let { Uri.parse(it) }
        }
    }

    /**
     * A null Uri is stored as an empty string.
     */
    fun fromUri(uri: Uri?): String {
        return if (uri == null) {
            ""
        } else {
            gson.toJson(uri.toString())
        }
    }
}
