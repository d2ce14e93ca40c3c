package co.au.LearnJapanese.model

/**
 * One row of the progress table: the words studied and remembered on one day (dd/MM/yy).
 */
data class WordProgress(
    val date: String,
    val wordStudied: Int,
    val wordRemember: Int,
)
