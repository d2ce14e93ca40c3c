/*
 * Robolectric tests that write each table through WordRepository and read back what its live query
 * emits. They also check that the type converters read back what they write, and that a word's
 * got-it and studied flags are stored. Inserts return the table's rows after the write, taken with
 * blockingFirst; updates are waited on with blockingAwait. The word helper builds a WordStudy with
 * no key, the given topic id and word, and fixed text in the other fields.
 */
package co.au.LearnJapanese.database

import android.net.Uri
import co.au.LearnJapanese.database.converter.BaseConverter
import co.au.LearnJapanese.database.converter.BitmapConverter
import co.au.LearnJapanese.model.Category
import co.au.LearnJapanese.model.Reminder
import co.au.LearnJapanese.model.Topic
import co.au.LearnJapanese.model.WidgetData
import co.au.LearnJapanese.model.WordProgress
import co.au.LearnJapanese.model.WordStudy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WordRepositoryTest {

    private fun word(topicId: String, word: String) =
        WordStudy(null, topicId, word, "よみ", "yomi", "meaning", "", "", "")

    @Test
    fun everyTableWritesAndReadsBackThroughTheLiveQueries() {
        val topic = Topic(null, "Food", 53, 1, 1)
        // The topic is inserted with keyId null, and the table gives it 1. The expected row is
        // therefore a copy with keyId 1.
        assertEquals(listOf(topic.copy(keyId = 1)), WordRepository.insertTopics(topic).blockingFirst())
        val category = Category(null, "Daily life", 1, 1)
        assertEquals(listOf(category.copy(keyId = 1)), WordRepository.insertCategories(category).blockingFirst())
        // Newest first: the screens reverse it back to file order.
        val words = WordRepository.insertWords(listOf(word("53", "水"), word("53", "火"))).blockingFirst()
        assertEquals(listOf("火", "水"), words.map { it.word })

        // The reminder carries its own key, 7L. It must come back equal both in the table list and
        // when looked up by that key, including its word list.
        val reminder = Reminder(7L, "Food", mutableListOf(word("53", "水")), 8, 0)
        assertEquals(listOf(reminder), WordRepository.insertReminders(reminder).blockingFirst())
        assertEquals(reminder, WordRepository.getReminder(7L).blockingFirst())

        val widget = WidgetData(
            null, topic, listOf(word("53", "水")), 14, "HiraginoSans-W6", "ffffff", 0, "USE_bg_default",
            null, byteArrayOf(1, 2), "Mine", "Default", "Every 30 minutes", "000000", 0, "CENTER", null, "theme_default"
        )
        // single fails unless the table holds exactly one widget. The topic and the word list come
        // back through their converters.
        val saved = WordRepository.insertWidget(widget).blockingFirst().single()
        assertEquals(widget.topic, saved.topic)
        assertEquals(widget.listWord, saved.listWord)
        // The key the table gave the saved row fetches the same widget again.
        assertEquals("Every 30 minutes", WordRepository.getWidget(saved.keyId!!).blockingFirst().timeRefresh)

        val progress = WordProgress("01/12/26", 3, 1)
        assertEquals(listOf(progress), WordRepository.insertWordProgress(progress).blockingFirst())
        // getTodayProgress finds the row whose date string equals the one passed.
        assertEquals(progress, WordRepository.getTodayProgress("01/12/26").blockingFirst())
    }

    @Test
    fun theConvertersReadBackWhatTheyWrite() {
        val widget = WidgetData(
            null, null, listOf(), 14, "HiraginoSans-W6", "ffffff", 0, "USE_bg_default",
            null, null, "Mine", "Default", "Every 30 minutes", "000000", 0, "CENTER", null, "theme_default"
        )
        // A widget with no topic reads back a null topic.
        assertEquals(null, WordRepository.insertWidget(widget).blockingFirst().single().topic)
        val uri = Uri.parse("content://media/external/images/media/7")
        assertEquals(uri, BitmapConverter().run { fromString(fromUri(uri)) })
        // A local subclass is enough to use the generic list converter for WordStudy.
        class WordConverter : BaseConverter<WordStudy>()
        val words = listOf(word("53", "水"))
        assertEquals(words, WordConverter().run { fromString(fromList(words)) })
    }

    @Test
    fun gotItAndStudiedAreStoredOnTheWord() {
        // The key the insert gave the word drives both updates below.
        val keyId = WordRepository.insertWords(listOf(word("53", "水"))).blockingFirst().single().keyId!!
        WordRepository.updateWordGotIt(keyId, true).blockingAwait()
        WordRepository.updateWordStudied(keyId).blockingAwait()
        val stored = WordRepository.getAllWords().blockingFirst().single()
        assertTrue(stored.isGotIt && stored.isStudied)
        // Passing false clears the flag again, so the update sets the given value rather than
        // toggling it.
        WordRepository.updateWordGotIt(keyId, false).blockingAwait()
        assertEquals(false, WordRepository.getAllWords().blockingFirst().single().isGotIt)
    }
}
