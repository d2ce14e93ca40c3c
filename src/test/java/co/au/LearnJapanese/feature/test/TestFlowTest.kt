/*
 * Drives the test flow from a topic's word list into TestActivity. It covers the settings screen,
 * the four test types, and the locks and refusals. It also covers a question run, the result page
 * with retest and share, and survival across recreation. topicData imports one topic of the raw
 * CSV into WordRepository and keeps the stored words in words. answer and the assertions look
 * words up there, so topicData must run before them. The other helpers open the list and the test,
 * click and settle, and read the first visible question page.
 */
package co.au.LearnJapanese.feature.test

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.customview.CircularProgressBar
import co.au.LearnJapanese.extention.helper.utils.loadListTopics
import co.au.LearnJapanese.extention.helper.validation.CSVRead
import co.au.LearnJapanese.feature.listword.ListWordActivity
import co.au.LearnJapanese.model.PracticeSetting
import co.au.LearnJapanese.model.TopicData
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class TestFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by topicData. Later edits to a TopicData's data leave it holding the rows as first
     * stored.
     */
    private lateinit var words: List<WordStudy>

    /** A topic of the raw data as the first run imports it: its rows stored, then read back. */
    private fun topicData(id: Int): TopicData {
        // drop(1) skips the header row, and only rows whose first column is the id are kept.
        val rows = CSVRead(app).read(app.resources.openRawResource(R.raw.small_topic)).drop(1).filter { it[0] == "$id" }
        // Columns are mapped by position onto WordStudy's first eight text fields, with a null
        // first argument.
        words = WordRepository.insertWords(rows.map { WordStudy(null, it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7]) })
            .blockingFirst()
        // single fails if the topic list lacks the id or holds it twice.
        return TopicData(loadListTopics(app).single { it.id == id }, words.toMutableList())
    }

    /** The topic's word list, opened with the extra the Learn tab gives it. */
    private fun openList(data: TopicData): Activity =
        AppStart.start(Intent(app, ListWordActivity::class.java).putExtra("BUNDLE_TOPIC_DATA", data)).also { AppStart.settle() }

    private fun openTest(list: Activity): TestActivity {
        list.findViewById<View>(R.id.btnTest).performClick()
        // Returns the TestActivity that the list's button started, cast for the helpers.
        return AppStart.follow(list, TestActivity::class.java) as TestActivity
    }

    private fun click(test: TestActivity, id: Int) {
        test.findViewById<View>(id).performClick()
        AppStart.settle()
    }

    private fun text(test: TestActivity, id: Int) = test.findViewById<TextView>(id).text.toString()

    private fun fragments(test: TestActivity) = test.supportFragmentManager.fragments.map { it.javaClass }

    /** The question on screen. */
    private fun page(test: TestActivity): View {
        val layout = test.findViewById<RecyclerView>(R.id.rcvTest).layoutManager as LinearLayoutManager
        // The page is the first visible item's view; !! fails if the RecyclerView has not laid it
        // out.
        return layout.findViewByPosition(layout.findFirstVisibleItemPosition())!!
    }

    private fun options(page: View) =
        listOf(R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4).map { page.findViewById<TextView>(it) }

    /** Taps the right or a wrong meaning of the word asked, and gives that word. */
    private fun answer(test: TestActivity, right: Boolean): String {
        val word = page(test).findViewById<TextView>(R.id.tvWord).text.toString()
        options(page(test)).first { (it.text == words.single { w -> w.word == word }.meaning) == right }.performClick()
        return word
    }

    @Test
    fun theSettingsOfferCountsKeepOneTypeOnAndSaveForTheNextTest() {
        val list = openList(topicData(53))
        var test = openTest(list)
        val spinner = test.findViewById<Spinner>(R.id.spinner)
        // The spinner offers 10 to 14, so position 2 selects 12, which is checked after reopening.
        assertEquals((10..14).toList(), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(2)
        // Turning multiple choice off first leaves true/false as the only type.
        click(test, R.id.switchMultipleChoice)
        // Turning off the other type too turns multiple choice back on.
        click(test, R.id.switchTrueFalse)
        // Feedback starts off, so this one click leaves it on.
        click(test, R.id.switchFeedback)
        click(test, R.id.tvLanguageMode)
        // Only Save stores the choices; closing afterwards keeps them for the next test.
        click(test, R.id.imgSave)
        click(test, R.id.imgClose)
        assertTrue(test.isFinishing)

        test = openTest(list)
        assertEquals("12", text(test, R.id.tvCount))
        val switches = listOf(R.id.switchMultipleChoice, R.id.switchTrueFalse, R.id.switchFeedback)
        assertEquals(listOf(true, false, true), switches.map { test.findViewById<SwitchCompat>(it).isChecked })
        assertEquals(app.getString(R.string.en_jp), text(test, R.id.tvLanguageMode))
        // No test has been taken yet, so no last score is shown.
        assertFalse(test.findViewById<View>(R.id.layoutLastScore).isShown)
    }

    @Test
    fun eachTestTypeAsksItsOwnQuestions() {
        val list = openList(topicData(54))
        // Each entry holds a type's button, the field it prompts with and the field its options
        // are drawn from.
        val types = listOf<Triple<Int, (WordStudy) -> String?, (WordStudy) -> String?>>(
            Triple(R.id.btnMeaning, { it.word }, { it.meaning }),
            Triple(R.id.btnListening, { it.word }, { it.meaning }),
            Triple(R.id.btnKanaKanji, { it.hiragana }, { it.word }),
            Triple(R.id.btnKanjiKana, { it.word }, { it.hiragana })
        )
        types.forEach { (button, asked, offered) ->
            val test = openTest(list)
            // Turning true/false off leaves multiple choice, which gives four options.
            click(test, R.id.switchTrueFalse)
            click(test, button)
            // A listening question speaks its prompt instead of showing it, so the prompt is read
            // back from the speech engine.
            val prompt = if (button != R.id.btnListening) page(test).findViewById<TextView>(R.id.tvWord).text.toString()
            else shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
            val shown = options(page(test)).map { it.text.toString() }
            // The right answer is the offered field of the single word whose asked field equals
            // the prompt; the others must still be fields of words in the topic.
            assertTrue(offered(words.single { asked(it) == prompt }) in shown)
            assertTrue(shown.all { option -> words.any { offered(it) == option } })
            // The default count gives ten questions.
            assertEquals("1/10", text(test, R.id.tvProgress))
            test.onBackPressed()
            AppStart.settle()
        }
    }

    @Test
    fun aProTopicAsksAFreeUserToUnlockAndStaysLocked() {
        val test = openTest(openList(topicData(56)))
        click(test, R.id.btnMeaning)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.feature_lock_description), dialog.findViewById<TextView>(R.id.tvContent).text)
        // No ad ever loads, so watching one unlocks nothing.
        dialog.findViewById<View>(R.id.tvWatch).performClick()
        AppStart.settle()
        assertFalse(dialog.isShowing)
        // The dialog closing adds no TestFragment, so the topic stays locked.
        assertEquals(listOf(TestSettingFragment::class.java), fragments(test))
    }

    @Test
    fun aKanaTestIsRefusedWhenFewWordsHaveAReadingAndMeaningStillStarts() {
        // Five words have an empty reading and five none.
        val data = topicData(53).apply { data = data.mapIndexed { i, w -> if (i < 10) w.copy(hiragana = if (i < 5) "" else null) else w }.toMutableList() }
        val test = openTest(openList(data))
        click(test, R.id.btnKanaKanji)
        assertEquals("Test hiragana not available for this topic", ShadowToast.getTextOfLatestToast())
        // The refusal leaves the settings screen as the only fragment.
        assertEquals(listOf(TestSettingFragment::class.java), fragments(test))
        click(test, R.id.btnMeaning)
        // A meaning test needs no readings, so it adds TestFragment on top.
        assertEquals(listOf(TestSettingFragment::class.java, TestFragment::class.java), fragments(test))
    }

    @Test
    fun aKanaTestAsksEachWordWithAReading() {
        // true/false only, 14 questions a test drawn from the 7 words with a reading: the last one comes in six tests
        SharedPrefApi(app).put("PREF_TEST_AND_PRACTICE_SETTING", PracticeSetting(app.getString(R.string.jp_en), 14, isMultipleChoice = false))
        // The first eight words lose their reading.
        val data = topicData(53).apply { data = data.mapIndexed { i, w -> if (i < 8) w.copy(hiragana = "") else w }.toMutableList() }
        val list = openList(data)
        // Six tests are opened in turn, and the prompts of all six are gathered.
        val asked = (1..6).flatMap {
            val test = openTest(list)
            click(test, R.id.btnKanjiKana)
            val questions = test.findViewById<RecyclerView>(R.id.rcvTest)
            val adapter = questions.adapter!!
            (0 until adapter.itemCount).map { i ->
                adapter.createViewHolder(questions, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
                    .itemView.findViewById<TextView>(R.id.tvWord).text.toString()
            }.also { test.onBackPressed(); AppStart.settle() }
        }
        // The last word has a reading, so it must have been asked at least once.
        assertTrue(data.data.last().word in asked)
    }

    @Test
    fun aMeaningTestOfASmallTopicAsksEachWordAndASecondTestOnlyItsOwn() {
        // The spinner selects as Android's does: an empty one, of a topic of ten words or fewer, selects nothing.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            // Eight words give an eight-question test even though the count setting is at least
            // 10.
            val test = openTest(openList(topicData(53).apply { data = data.take(8).toMutableList() }))
            click(test, R.id.btnMeaning)
            assertEquals("1/8", text(test, R.id.tvProgress))
            // Back on the settings screen, another test starts.
            test.supportFragmentManager.run { beginTransaction().remove(fragments.last()).commitNow() }
            click(test, R.id.btnMeaning)
            // The second test again asks all eight words.
            assertEquals("1/8", text(test, R.id.tvProgress))
        } finally {
            // The property is cleared even if an assert fails, so other tests keep the default
            // spinner.
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    @Test
    fun aTestAndItsResultOutliveTheScreenBeingRecreated() {
        openList(topicData(53)).findViewById<View>(R.id.btnTest).performClick()
        // The started intent is built under a controller, so the activity can be recreated below.
        val screen = Robolectric.buildActivity(TestActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        click(screen.get(), R.id.btnMeaning)
        screen.recreate()
        AppStart.settle()
        val test = screen.get()
        click(test, R.id.switchTrueFalse)
        click(test, R.id.btnMeaning)
        // Ten right answers out of ten give the 100% checked after the second recreation.
        repeat(10) { answer(test, right = true); AppStart.settle() }
        screen.recreate()
        AppStart.settle()
        assertEquals("100%", text(screen.get(), R.id.tvScore))
    }

    @Test
    fun answeringMarksEachQuestionMovesOnAndTheLastOpensTheResult() {
        val test = openTest(openList(topicData(53)))
        click(test, R.id.switchTrueFalse)
        click(test, R.id.switchFeedback)
        click(test, R.id.btnMeaning)
        val progress = { text(test, R.id.tvProgress) to test.findViewById<ProgressBar>(R.id.progressBar).progress }
        // With ten questions, each one fills a tenth of the bar: question 1 is at 10.
        assertEquals("1/10" to 10, progress())
        // A tap on the test screen where the settings' Save button lies under it saves nothing.
        val under = test.findViewById<View>(R.id.imgSave)
        // Each window coordinate of the Save view is moved 12 pixels in, so the touch lands inside
        // its area.
        val at = IntArray(2).also { under.getLocationInWindow(it) }.map { it + 12f }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            test.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0], at[1], 0))
        }
        AppStart.settle()
        // No stored setting means the tap reached no Save.
        assertEquals(null, SharedPrefApi(app).get("PREF_TEST_AND_PRACTICE_SETTING", String::class.java))

        answer(test, right = true)
        // With feedback on, a right answer shows the correct panel before the page moves on.
        assertTrue(page(test).findViewById<View>(R.id.layoutCorrect).isShown)
        AppStart.settle(15)
        // After the settle the second question is shown, at 20.
        assertEquals("2/10" to 20, progress())
        answer(test, right = false)
        assertTrue(page(test).findViewById<View>(R.id.layoutIncorrect).isShown)
        AppStart.settle(15)
        assertEquals("3/10" to 30, progress())
        repeat(8) { answer(test, right = true); AppStart.settle(15) }
        // The tenth answer replaces the test with the result page.
        assertEquals(listOf(TestResultFragment::class.java), fragments(test))
    }

    @Test
    fun theResultShowsTheScoreAndItsWordsRetestsAndShares() {
        val list = openList(topicData(53))
        var test = openTest(list)
        click(test, R.id.switchTrueFalse)
        click(test, R.id.btnMeaning)
        // The first two answers are wrong, so the score is 8 of 10, or 80%.
        val asked = (0 until 10).map { answer(test, right = it >= 2).also { AppStart.settle() } }
        assertEquals(listOf(TestResultFragment::class.java), fragments(test))
        assertEquals("80%", text(test, R.id.tvPercent))
        assertEquals(80, test.findViewById<CircularProgressBar>(R.id.circularProgress).progress)
        assertEquals("You missing 2 out of 10 question", text(test, R.id.tvMissing))
        val rows = test.findViewById<RecyclerView>(R.id.rcvWords).let { r -> (0 until 10).map { r.getChildAt(it) } }
        // The result rows list the asked words in order.
        assertEquals(asked, rows.map { it.findViewById<TextView>(R.id.tvWord).text.toString() })
        assertEquals(
            List(2) { R.drawable.ic_incorrect } + List(8) { R.drawable.ic_correct },
            rows.map { shadowOf(it.findViewById<ImageView>(R.id.imgChecked).background).createdFromResId }
        )

        click(test, R.id.tvRetest)
        // A retest asks the same words in the same order.
        assertEquals(asked, (0 until 10).map { answer(test, right = true).also { AppStart.settle() } })
        assertEquals(listOf(TestResultFragment::class.java), fragments(test))
        assertEquals("100%", text(test, R.id.tvPercent))

        // No media store runs here: the picture's stream is handed to the first image it stores.
        val picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val jpeg = ByteArrayOutputStream().also { shadowOf(app.contentResolver).registerOutputStream(picture, it) }
        click(test, R.id.tvShare)
        // Share first asks for storage permission.
        val request = shadowOf(test).lastRequestedPermission
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        shadowOf(test).grantPermissions(WRITE_EXTERNAL_STORAGE)
        // The grant is fed back through onRequestPermissionsResult with the same request code, as
        // the system would.
        test.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        AppStart.settle()
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/jpeg", share.action to share.type)
        // The shared stream is the media entry the image was written to.
        assertEquals(picture, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Bytes reached the registered stream, so a JPEG was written.
        assertTrue(jpeg.size() > 0)

        test.onBackPressed()
        assertTrue(test.isFinishing)
        AppStart.settle()
        // The last result is shown as the score when the next test opens.
        assertEquals("100%", text(openTest(list), R.id.tvScore))
    }
}
