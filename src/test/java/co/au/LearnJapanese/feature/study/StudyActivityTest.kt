/*
 * Stores one word marked as got-it and opens StudyActivity with it as extra and romaji turned on.
 * The test checks the card's first texts and that the meaning shows only after a tap. It toggles
 * got-it in both the icon and the database, speaks the reading, and closes. Shutdown of speech is
 * checked only after the controller pauses the activity.
 */
package co.au.LearnJapanese.feature.study

import android.content.Intent
import android.view.View
import android.widget.ImageView
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.AppStart.visibleTexts
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.feature.listword.tap
import co.au.LearnJapanese.model.WordStudy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class StudyActivityTest {

    /** Opened with a remembered word as a widget or a reminder opens it, with romaji on. */
    @Test
    fun theCardShowsTheWordWithRomajiRevealsStoresGotItSpeaksAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // With romaji on, the reading line is shown as "はは (haha)".
        SharedPrefApi(app).put("PREF_SHOW_ROMAJI", true)
        val word = WordRepository.insertWords(
            listOf(WordStudy(null, "53", "母", "はは", "haha", "(my) mother", "母と買い物に行きました。",
                "ははとかいものにいきました。", "I went shopping with my mother.", isGotIt = true))
        ).blockingFirst().single()
        val controller = Robolectric.buildActivity(StudyActivity::class.java, Intent(app, StudyActivity::class.java).putExtra("BUNDLE_WORD_STUDY", word)).setup()
        val card = controller.get()
        val screen = card.window.decorView
        // Only the first three visible texts are fixed: close, the word, then reading with romaji.
        assertEquals(listOf("Close", "母", "はは (haha)"), visibleTexts(screen).take(3))
        // The meaning stays hidden until the word is tapped.
        assertFalse("(my) mother" in visibleTexts(screen))
        val gotIt = card.findViewById<ImageView>(R.id.imgGotIt)
        assertEquals(R.drawable.ic_remember_on, shadowOf(gotIt.drawable).createdFromResId)

        tap(screen, "母")
        assertTrue("(my) mother" in visibleTexts(screen))
        card.findViewById<View>(R.id.layoutGotIt).performClick()
        assertEquals(R.drawable.ic_remember_off, shadowOf(gotIt.drawable).createdFromResId)
        // The repository is read repeatedly until the stored row shows the flag cleared.
        AppStart.await { !WordRepository.getAllWords().blockingFirst().single().isGotIt }
        // The last created TextToSpeech is the card's own engine.
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        card.findViewById<View>(R.id.layoutSound).performClick()
        assertEquals("はは", speech.lastSpokenText)
        tap(screen, "Close")
        assertTrue(card.isFinishing)
        // Finishing alone does not move the lifecycle under Robolectric, so the pause is driven by
        // hand before checking shutdown.
        controller.pause()
        assertTrue(speech.isShutdown)
    }
}
