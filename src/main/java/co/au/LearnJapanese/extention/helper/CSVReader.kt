/*
 * Parses CSV text into rows of string fields, splitting on commas outside double quotes and
 * gathering each line's fields in the inner StringDArray. The first kept row sets the reference
 * width, and later rows are kept only if they have at least that many fields. On error a toast is
 * shown and the rows gathered so far are returned.
 */
package co.au.LearnJapanese.extention.helper

import android.content.Context
import android.widget.Toast

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class CSVReader(private val context: Context) {

    /**
     * Reads the stream line by line into one list of fields per line, and closes it when done.
     */
    fun read(inputStream: InputStream): ArrayList<ArrayList<String>> {
        var resultStrArray: ArrayList<ArrayList<String>> = ArrayList()
        try {
            var reader = BufferedReader(InputStreamReader(inputStream))
            var line = ""
            // Declared outside the line loop, so an unclosed quote on one line keeps commas quoted
            // on the following lines.
            var isQuoteBegin = 0
            while (reader.readLine()?.also { line = it } != null) {
                val tokens = StringDArray()
                // The appended comma flushes the final field, so "a,b" becomes "a,b," and yields
                // [a, b].
                line += ','
                var tempStr = ""
                loop@for (c in line.toCharArray()) {

                    if (c == '\n' || c == '\r') {
                        tokens.add(tempStr)
                        tempStr = ""
                        isQuoteBegin = 0
                        continue@loop
                    }

                    // Commas inside quotes belong to the field
                    if (c == '"') {
                        // Toggles between 0 and 1, and the quote character itself is never copied
                        // into the field.
                        isQuoteBegin = isQuoteBegin xor 1
                        continue@loop
                    }

                    if (c == ',') {
                        if (isQuoteBegin == 0) {
                            tokens.add(tempStr)
                            tempStr = ""
                            continue
                        } else {
                            tempStr += c
                            continue
                        }
                    }

                    tempStr += c
                }
                // Example: with a header "id,word,kana" of 3 fields, a later "1,neko" with 2
                // fields is dropped, while "2,"a,b",x" with 3 fields is kept.
                if (tokens.length() > 0) if (resultStrArray.size > 0) {
                    if (tokens.length() >= resultStrArray[0].size) {
                        resultStrArray.add(tokens.get_araay())
                    }
                } else {
                    resultStrArray.add(tokens.get_araay())
                }
            }
        } catch (e: Exception) {
            Toast.makeText(context, "Error : " + e.message, Toast.LENGTH_LONG).show()
        } finally {
            inputStream.close()
        }

        return resultStrArray
    }

    private inner class StringDArray {
        private var data: ArrayList<String>
        private var used: Int = 0
        fun add(str: String) {
            if (used >= data.size) {
                // Grows one slot at a time by copying into a larger list, and the new empty slot
                // is overwritten just below.
                var temp = ArrayList<String>(data)
                temp.add("")
                data = temp
            }
            data[used] = str
            used++
        }

        fun length(): Int {
            return used
        }

        fun get_araay(): ArrayList<String> {
            return data
        }

        init {
            data = ArrayList()
        }
    }

}
