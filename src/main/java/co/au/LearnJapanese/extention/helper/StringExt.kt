package co.au.LearnJapanese.extention.helper

fun String.addPrefix(prefix: String): String = prefix + this

/**
 * Cleans a text field of the CSV data for display: no surrounding blanks or stray quotes, and a
 * written "\n" becomes a line break.
 */
fun String.replaceValid(): String = replace("\"", "").replace("\\n", "\n").trim()

@JvmName("replaceValidOf")
fun replaceValid(text: String): String = text.replaceValid()
