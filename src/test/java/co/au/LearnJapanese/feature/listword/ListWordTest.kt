/*
 * Robolectric tests that reach a topic's word list the way a user does: Home is launched as a
 * later start, a tab is tapped, then the topic card. The intent Home asks for is captured and used
 * to build ListWordActivity, because Robolectric does not start it. The top-level helpers search
 * only the shown view tree by exact text, then click the nearest clickable ancestor. The tests
 * check that studying, Got it, study time and widget actions reach SharedPrefApi and
 * WordRepository. Back hands the changes to Home as an activity result. `open` must run before
 * `home` or `opened` are read.
 */
package co.au.LearnJapanese.feature.listword

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.AppStart.settle
import co.au.LearnJapanese.AppStart.visibleTexts
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.helper.utils.getDateFromLong
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.payment.PaymentActivity
import co.au.LearnJapanese.model.TopicData
import co.au.LearnJapanese.model.WidgetData
import co.au.LearnJapanese.utils.WordProgressToday
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Depth-first search in child order that returns the first TextView whose whole text matches. A
 * view that is not shown is skipped together with its whole subtree, so text inside a hidden
 * layout never matches.
 */
fun find(view: View, text: String): View? = when {
    !view.isShown -> null
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

/** Clicks the shown text as a finger would: the nearest clickable view around it. */
fun tap(root: View, text: String): Boolean {
    // If the text is not found, or no ancestor is clickable, the loop ends with null and the tap
    // reports false. Either way the result is still followed by `settle()`.
    var view = find(root, text)
    while (view != null && !view.isClickable) view = view.parent as? View
    return (view?.performClick() ?: false).also { settle() }
}

/**
 * The decor view of the newest dialog, so `find` and `tap` can search inside it; the `!!` throws
 * if that dialog has no window.
 */
fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

/** A tall screen, so that every topic row of a tab is on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ListWordTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefApi(app)
    /**
     * Set by `open`; reading it first throws UninitializedPropertyAccessException.
     */
    private lateinit var home: HomeActivity
    /**
     * Kept so a result can be delivered back to `home` for the same request.
     */
    private lateinit var opened: Intent

    /** A later run opens Home on the Learn tab; a tap on the topic's card opens its word list. */
    private fun open(topic: String, tab: String = "Topics"): ActivityController<ListWordActivity> {
        // Stored before `AppStart.launch`, so the start already sees the flag.
        prefs.put("PREF_FIRST_TIME_IN_APP", true)
        home = AppStart.launch() as HomeActivity
        tap(home.window.decorView, tab)
        // The tap is retried until it returns true, which covers a card that is not on screen yet.
        AppStart.await { tap(home.window.decorView, topic) }
        // Takes, and removes, the intent Home asked to start; the next line builds the list screen
        // from it.
        opened = shadowOf(app).nextStartedActivity
        // `setup()` runs create, start, resume and visible; `settle()` then runs what those steps
        // posted.
        return Robolectric.buildActivity(ListWordActivity::class.java, opened).setup().also { settle() }
    }

    /**
     * `single` throws unless exactly one stored word has this text.
     */
    private fun word(text: String) = WordRepository.getAllWords().blockingFirst().single { it.word == text }

    @Test
    fun theWordListShowsItsTopicAndBackHandsTheChangesToTheCaller() {
        // For this stored value the expected texts below hold no Last studied line; the second
        // visit does show one.
        prefs.put("Family", 0L) // last studied on 1 Jan 1970
        val list = open("Family").get()
        // Twelve texts: six header lines, then word, reading and meaning for each of the first two
        // rows.
        assertEquals(
            listOf("Close", "Family", "Total phrases: 15", "Studied: 0", "Remembered: 0", "Study time: 0h",
                "家族", "(かぞく)", "family", "父", "(ちち)", "(my) father"),
            visibleTexts(list.window.decorView).take(12)
        )
        tap(list.window.decorView, "家族")
        // Marks 家族 as remembered, which later makes Home show 1/15 and the list show Remembered:
        // 1.
        dialog().findViewById<View>(R.id.layoutGotIt).performClick()
        tap(dialog(), "Close")
        tap(list.window.decorView, "Close")
        // Robolectric does not pass results back by itself, so the list's result code and intent
        // are handed to Home against the captured request.
        shadowOf(home).receiveResult(opened, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        settle()
        assertTrue("1/15" in visibleTexts(home.window.decorView))

        tap(home.window.decorView, "Family")
        val again = AppStart.follow(home) as ListWordActivity
        val texts = visibleTexts(again.window.decorView)
        // Same pattern the screen is expected to use, so the tap on 家族 must have moved the
        // last-studied date to today.
        val today = getDateFromLong(System.currentTimeMillis(), "MMM dd")
        assertTrue(texts.containsAll(listOf("Studied: 1", "Remembered: 1", "Last studied: $today")))
    }

    @Test
    fun backBeforeTheDelayedSetupLeavesTheListWithNoTimerAndItsSpeechShutDown() {
        // Run only to fill `opened` with the intent Home sends.
        open("Family")
        // A topic studied before: its filled list would start the study timer.
        val topic = opened.getParcelableExtra<TopicData>("BUNDLE_TOPIC_DATA")!!.apply { data[0].isStudied = true }
        // The copied intent carries the changed topic, and `opened` itself is left as it was.
        val screen = Robolectric.buildActivity(ListWordActivity::class.java, Intent(opened).putExtra("BUNDLE_TOPIC_DATA", topic)).setup()
        // The speech engine this screen created during `setup()`.
        val speech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        screen.get().onBackPressed()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        // Runs the tasks still queued after destroy; the delayed setup must then neither create a
        // timer nor revive speech.
        settle()
        assertEquals(null, screen.get().timer)
        assertTrue(shadowOf(speech).isShutdown)
    }

    @Test
    fun theCardsOpenAtTheRowCountStudyStoreGotItAndSpeak() {
        val list = open("Family").get()
        tap(list.window.decorView, "母")
        val cards = dialog()
        // 母 is the third row, so the card pager opens at position 2 and its counter reads 3 of 15.
        assertTrue("3/15" in visibleTexts(cards))
        cards.findViewById<RecyclerView>(R.id.rcvWords).smoothScrollToPosition(3)
        settle()
        // The counter follows the scrolled position: position 3 shows 4/15.
        assertTrue("4/15" in visibleTexts(cards))

        assertFalse("(my) older brother" in visibleTexts(cards))
        tap(cards, "兄")
        // A card shows its meaning only after a tap, and that tap also marks the word studied.
        assertTrue("(my) older brother" in visibleTexts(cards))
        AppStart.await { word("兄").isStudied }
        // The timeout makes `blockingFirst` fail after five seconds instead of waiting forever for
        // today's progress.
        val today = WordRepository.getTodayProgress(WordProgressToday.date).timeout(5, TimeUnit.SECONDS)
        assertEquals(1, today.blockingFirst().wordStudied)

        val gotIt = cards.findViewById<View>(R.id.layoutGotIt)
        // Got it toggles. The first click sets `isGotIt`, and after the store finishes the second
        // click clears it.
        gotIt.performClick()
        AppStart.await { word("兄").isGotIt }
        settle()
        gotIt.performClick()
        AppStart.await { !word("兄").isGotIt }

        val sound = cards.findViewById<View>(R.id.layoutSound)
        sound.performClick()
        // Before the speech engine reports ready, the sound button shows this alert instead of
        // speaking.
        assertEquals("Audio not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPAN)
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The shadow engine never calls its listener, so a successful init is sent by hand after
        // Japanese is made available.
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        settle()
        sound.performClick()
        // The sound button speaks the word's reading, not its kanji.
        assertEquals("あに", speech.lastSpokenText)
        val card = cards.findViewById<RecyclerView>(R.id.rcvWords).findViewHolderForAdapterPosition(3)!!.itemView
        card.findViewById<View>(R.id.imgSound).performClick()
        // A card's own sound icon speaks its example sentence instead.
        assertEquals("あにはだいがくせいです。", speech.lastSpokenText)
    }

    @Test
    fun aProTopicStaysLockedForAFreeUserOnceTheDaysFreeCardsAreUsed() {
        val list = open("N1 Expert Words", "JLPT Vocabulary").get()
        // The lock on Set widget marks a pro topic for a free user.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.btnSetWidget).findViewById<View>(R.id.imgLock).visibility)
        tap(list.window.decorView, "Set widget")
        assertEquals(PaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        tap(list.window.decorView, "懸念")
        // Held so the end of the test can check that this card dialog was dismissed.
        val cards = ShadowDialog.getLatestDialog()
        repeat(15) { tap(dialog(), "懸念") } // the day's free cards
        tap(dialog(), "Close")
        tap(list.window.decorView, "懸念")
        // After those cards, opening the topic again shows the pro-topic gate instead of a card.
        assertEquals(app.getString(R.string.ads_topic_lv3), dialog().findViewById<TextView>(R.id.tvContent).text)
        tap(dialog(), app.getString(R.string.unlock_feature))
        assertFalse(cards.isShowing)
    }

    @Test
    fun studyTimeIsAddedOnceToTheTopicAndToHoursSpent() {
        val screen = open("Family")
        // Study starts the timer that the pauses below save.
        tap(screen.get().window.decorView, "Study")
        // Each pause saves the time; each resume counts on. The timer ticks in real seconds.
        repeat(2) {
            // Two rounds of 1.5 s give 3 s of real time, so at least 2 whole seconds must be
            // counted.
            Thread.sleep(1500)
            settle()
            screen.pause().resume()
            settle()
        }
        // The topic's time is stored under its name followed by TIME.
        val time = prefs.get<Long>("FamilyTIME")!!
        assertTrue(time >= 2)
        // Equal totals show that each saved span went once to the topic and once to the overall
        // hours.
        assertEquals(time, prefs.get<Long>("PREF_HOUR_SPENT"))
    }

    @Test
    fun setWidgetOpensTheEditorForTheTopicUntilAFreeUserHasAWidget() {
        val list = open("Family").get()
        tap(list.window.decorView, "Set widget")
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditWidgetActivity::class.java.name, editor.component!!.className)
        val family = editor.getParcelableExtra<TopicData>("BUNDLE_TOPIC_DATA")!!
        assertEquals("Family", family.topic.name)

        // `blockingFirst` waits for the insert, so the free user already owns one widget before
        // Set widget is tapped again.
        WordRepository.insertWidget(
            WidgetData(null, family.topic, family.data, 14, "HiraginoSans-W6", "ffffff", 0, "USE_bg_default",
                null, null, "Mine", "Default", "Every 30 minutes", "000000", 0, "CENTER", null, "theme_default")
        ).blockingFirst()
        settle()
        tap(list.window.decorView, "Set widget")
        assertEquals(app.getString(R.string.widget_upgrade), dialog().findViewById<TextView>(R.id.tvContent).text)
        // At the gate no screen is started, not even the editor.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
