package co.au.LearnJapanese.extention.helper.validation

import android.content.Context
import java.io.InputStream

/**
 * Reads UTF-8 CSV text into one array of fields per line, header included. A double-quoted field
 * may hold commas, and "" inside it stands for one quote. Blank lines are dropped.
 */
class CSVRead(context: Context) {

    fun read(inputStream: InputStream): List<Array<String>> {
        return inputStream.bufferedReader(Charsets.UTF_8).use { reader ->
            reader.readLines().filter { it.isNotBlank() }.map { parseLine(it) }
        }
    }

    private fun parseLine(line: String): Array<String> {
        val fields = ArrayList<String>()
        val field = StringBuilder()
        var quoted = false
        var i = 0
        while (i < line.length) {
            val c = line[i]
            when {
                c == '"' && quoted && i + 1 < line.length && line[i + 1] == '"' -> {
                    field.append('"')
                    i++
                }
                c == '"' -> quoted = !quoted
                c == ',' && !quoted -> {
                    fields.add(field.toString())
                    field.setLength(0)
                }
                else -> field.append(c)
            }
            i++
        }
        fields.add(field.toString())
        return fields.toTypedArray()
    }
}
