/*
 * Robolectric tests of the data helpers against the app's raw files. They check that categories,
 * topics and widget themes load, and that each topic has enough words in the CSV files. They also
 * check that both CSV readers handle quoted fields, that the recent-topics list keeps the four
 * newest, and that the hour counter adds up.
 */
package co.au.LearnJapanese.extention.helper

import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.extention.helper.utils.convertToList
import co.au.LearnJapanese.extention.helper.utils.handleCurrentTopic
import co.au.LearnJapanese.extention.helper.utils.loadCategories
import co.au.LearnJapanese.extention.helper.utils.loadListTopics
import co.au.LearnJapanese.extention.helper.utils.loadWidgetThemes
import co.au.LearnJapanese.extention.helper.utils.updateHourSpent
import co.au.LearnJapanese.extention.helper.validation.CSVRead
import co.au.LearnJapanese.model.Topic
import co.au.LearnJapanese.model.TopicData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theRawFilesLoadAndEveryTopicHasItsWords() {
        val categories = loadCategories(context)
        // The loaded categories span exactly types 1, 2 and 3.
        assertEquals(setOf(1, 2, 3), categories.map { it.type }.toSet())
        val topics = loadListTopics(context)
        // Every topic's category_id must name a loaded category. Both free and pro topics must be
        // present.
        assertTrue(topics.all { topic -> categories.any { it.id == topic.category_id } })
        assertTrue(topics.any { it.is_pro == 1 } && topics.any { it.is_pro == 0 })
        assertTrue(loadWidgetThemes(context).map { it.name }.containsAll(listOf("Default", "Golden", "Neon")))

        val csv = listOf(
            R.raw.gram_n1, R.raw.gram_n2, R.raw.gram_n3, R.raw.gram_n4, R.raw.gram_n5, R.raw.n1_voca,
            R.raw.n2_voca, R.raw.n3_voca, R.raw.n4_voca, R.raw.n5_voca, R.raw.small_topic
        )
        // Row 0 of each file is its header.
        val rows = csv.flatMap { CSVRead(context).read(context.resources.openRawResource(it)).drop(1) }
        // Each row needs at least eight columns, since column 0 is read as the topic id and column
        // 2 is checked as well.
        assertTrue(rows.all { it.size >= 8 })
        for (topic in topics) {
            val words = rows.filter { it[0].trim().toInt() == topic.id }
            // A topic needs at least 12 rows, and at least 8 of them with column 2 filled. The
            // topic name labels the failure.
            assertTrue(topic.name, words.size >= 12 && words.count { it[2].isNotBlank() } >= 8)
        }
    }

    @Test
    fun aQuotedFieldKeepsItsCommas() {
        // The quoted field holds a comma and doubled quotes, and reads back as a, "b". The
        // trailing blank line adds no row, so only the header and one row remain.
        val rows = CSVRead(context).read("id,word\n53,\"a, \"\"b\"\"\"\n\n".byteInputStream())
        assertEquals(listOf("53", "a, \"b\""), rows[1].toList())
        assertEquals(2, rows.size)
        // the older reader: one list of fields per line
        assertEquals(listOf(listOf("id", "word"), listOf("53", "a, b")), CSVReader(context).read("id,word\n53,\"a, b\"\n".byteInputStream()))
    }

    @Test
    fun theRecentTopicsKeepFourNewestFirst() {
        val prefs = SharedPrefApi(context)
        for (id in 1..5) {
            // Topics with ids 1 to 5 are recorded in order. Only the four newest remain, newest
            // first, and id 1 is dropped.
            handleCurrentTopic(prefs, TopicData(Topic(id, "Topic $id", id, 1, 0), mutableListOf()))
        }
        assertEquals(listOf(5, 4, 3, 2), convertToList(prefs).map { it.topic.id })
    }

    @Test
    fun hoursSpentAddUp() {
        val prefs = SharedPrefApi(context)
        updateHourSpent(prefs, 1800)
        updateHourSpent(prefs, 3600)
        // 1800 + 3600 = 5400 seconds in total, stored as a Long.
        assertEquals(5400L, prefs.get("PREF_HOUR_SPENT", Long::class.java))
    }
}
