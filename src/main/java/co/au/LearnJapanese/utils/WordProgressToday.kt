/*
 * Process-wide mutable counters of studied and remembered words, with a date string.
 */
package co.au.LearnJapanese.utils

object WordProgressToday {
    var wordStudied = 0
    var wordRemember = 0
    var date  = ""
}
