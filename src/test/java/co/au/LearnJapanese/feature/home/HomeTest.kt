/*
 * Robolectric tests that drive HomeActivity through real starts. They cover the first run from the
 * intro and its data import, later starts, and the today page with its stats, speech, recent topic
 * and chart. They also cover the Learn tabs, the payment screen and back dialog, the rate prompt
 * schedule and MainActivity's import. The tests run on a tall 400 by 2400 dp screen. Helpers walk
 * the view tree to find and tap views, and fetch fragments from Home's two levels of fragment
 * managers.
 */
package co.au.LearnJapanese.feature.home

import android.app.AlertDialog
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.MainActivity
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.feature.home.home.HomeFragment
import co.au.LearnJapanese.feature.home.learn.LearnFragment
import co.au.LearnJapanese.feature.home.learn.grammar.GrammarFragment
import co.au.LearnJapanese.feature.home.learn.jplt.JLPTFragment
import co.au.LearnJapanese.feature.home.learn.topics.TopicsFragment
import co.au.LearnJapanese.feature.listword.ListWordActivity
import co.au.LearnJapanese.feature.payment.PaymentActivity
import co.au.LearnJapanese.model.PracticeSetting
import co.au.LearnJapanese.model.TopicData
import co.au.LearnJapanese.model.WordProgress
import co.au.LearnJapanese.utils.WordProgressToday
import com.github.mikephil.charting.charts.CombinedChart
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HomeTest {
    /**
     * Getters, so each use reads the current test's application and preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPrefApi(app)

    /** Intro -> Home on a fresh install; returns Home as soon as it shows (the import still running). */
    private fun firstRun(): HomeActivity {
        val intro = AppStart.launch()
        repeat(3) {
            intro.findViewById<Button>(R.id.btnIntroNext).performClick()
            AppStart.settle()
        }
        return AppStart.follow(intro, HomeActivity::class.java) as HomeActivity
    }

    /** Waits until Home's data is in and its overlay gone (a cold first test loads its classes slowly). */
    private fun loaded(home: HomeActivity) = home.apply {
        // Polls one settle pass at a time until listWords is filled and the progress overlay is
        // GONE. It fails after 60 seconds.
        val until = System.currentTimeMillis() + 60_000
        while (listWords.isEmpty() || findViewById<View>(R.id.layoutProgressBar).visibility != View.GONE) {
            check(System.currentTimeMillis() < until) { "Home never loaded" }
            AppStart.settle(1)
        }
        // A full settle afterwards lets work posted after the overlay hid run before the test
        // reads views.
        AppStart.settle()
    }

    /**
     * The root comes first, then each child's subtree in order, depth first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View) = AppStart.visibleTexts(root)

    /** Taps the list row (a RecyclerView item) that shows this text. */
    private fun tapRow(root: View, text: String) {
        // first fails if no shown TextView has exactly this text. From the match the loop climbs
        // parents until it reaches the direct child of a RecyclerView, the row itself, which then
        // gets the click.
        var row = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        AppStart.settle()
    }

    /**
     * The settle step is a parameter, so a caller can run the main looper for a fixed time instead
     * of a full settle.
     */
    private fun selectTab(root: View, index: Int, settle: () -> Unit = { AppStart.settle() }) {
        (views(root).first { it is TabLayout } as TabLayout).getTabAt(index)!!.view.performClick()
        settle()
    }

    /**
     * Returns the single child fragment of type T under this fragment, and fails on zero or more
     * than one.
     */
    private inline fun <reified T : Fragment> Fragment.page(): T = childFragmentManager.fragments.filterIsInstance<T>().single()

    /** The root screen of one of Home's pages. */
    private inline fun <reified T : Fragment> screen(home: HomeActivity): T = home.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    /**
     * Counts the adapter's items, not the rows laid out on screen.
     */
    private fun rows(fragment: Fragment, id: Int) = fragment.requireView().findViewById<RecyclerView>(id).adapter!!.itemCount

    @Test
    fun theFirstStartImportsTheRawDataAndLaterStartsReadTheDatabase() {
        val home = loaded(firstRun())
        val words = WordRepository.getAllWords().blockingFirst()
        // After the first import the table holds 189 words, Home's lists hold 14 topics and 12
        // categories, and Home's word list equals the table.
        assertEquals(189, words.size)
        assertEquals(words, home.listWords)
        assertEquals(14, home.listTopics.size)
        assertEquals(12, home.listCategory.size)
        // the new day's progress row
        val today = SimpleDateFormat("dd/MM/yy", Locale.US).format(Date())
        // The first run leaves exactly one progress row: today's, with both counters at 0. The
        // date uses the dd/MM/yy form of the stored rows.
        assertEquals(listOf(WordProgress(today, 0, 0)), WordRepository.getAllWordProgress().blockingFirst())

        // Starts whatever Home opened, so the relaunch below starts from a clear queue.
        AppStart.follow(home)
        WordRepository.updateWordGotIt(words[0].keyId!!, true).blockingAwait()
        WordRepository.insertWordProgress(WordProgress(today, 4, 2)).blockingFirst()
        // The got-it flag set directly in the database must still be set after the relaunch, so
        // the second start keeps the stored words.
        val later = loaded(AppStart.launch() as HomeActivity)
        assertEquals(189, later.listWords.size)
        assertTrue(later.listWords.single { it.keyId == words[0].keyId }.isGotIt)
        // the same day: today's counters come back from its row
        assertEquals(4 to 2, WordProgressToday.wordStudied to WordProgressToday.wordRemember)
    }

    @Test
    fun defaultPracticeSettingsAreStoredOnlyWhenNoneAre() {
        fun stored() = Gson().fromJson(prefs.get("PREF_TEST_AND_PRACTICE_SETTING", String::class.java), PracticeSetting::class.java)
        val home = firstRun()
        // The first run stores the jp_en string with 10 questions.
        assertEquals(PracticeSetting(home.getString(R.string.jp_en), 10), stored())
        prefs.put("PREF_TEST_AND_PRACTICE_SETTING", PracticeSetting("en_jp", 20))
        AppStart.follow(home)
        AppStart.launch()
        // The overwritten setting survives a later launch, because the defaults are written only
        // when nothing is stored.
        assertEquals(PracticeSetting("en_jp", 20), stored())
    }

    @Test
    fun theTodayPageShowsTheStatsTheRandomWordTheRecentTopicsAndTheProgressChart() {
        val first = loaded(firstRun())
        AppStart.follow(first)
        tapRow(first.window.decorView, "Family") // a recent topic; its word list is not opened here
        assertNotNull(shadowOf(app).nextStartedActivity)
        val words = WordRepository.getAllWords().blockingFirst()
        // Two Family (topic 53) words are marked studied. Every topic 55 word and one Family word
        // are marked got-it.
        words.filter { it.topic_id == "53" }.take(2).forEach { WordRepository.updateWordStudied(it.keyId!!).blockingAwait() }
        val transport = words.filter { it.topic_id == "55" }
        (transport + words.first { it.topic_id == "53" }).forEach { WordRepository.updateWordGotIt(it.keyId!!, true).blockingAwait() }
        prefs.put("PREF_IS_STUDIED", true)
        prefs.put("PREF_HOUR_SPENT", 5400L)
        // Ten rows are added: nine day strings of one month and one of the next. Each has studied
        // i+1 and remembered i, so the last row holds 10 and 9.
        val days = (22..30).map { "$it/04/20" } + "01/05/20"
        WordRepository.insertWordProgress(days.mapIndexed { i, day -> WordProgress(day, i + 1, i) }).blockingFirst()

        val home = loaded(AppStart.launch() as HomeActivity)
        val page = screen<HomeFragment>(home).requireView()
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
        // Studied is 2, remembered is the topic 55 count plus the one Family word, mastered topics
        // is 1, and 5400 seconds show as 1.5 hours.
        assertEquals(listOf("2", "${transport.size + 1}", "1", "1.5"),
            listOf(text(R.id.tvWordStudied), text(R.id.tvWordRemembered), text(R.id.tvTopicMastered), text(R.id.tvHourSpent)))

        // the random word: speak it, then star it
        val word = home.listWords.first { it.word == text(R.id.tvWord) }
        assertEquals(word.meaning, text(R.id.tvMeaning))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Japanese is made available before init reports SUCCESS, so the sound tap below speaks.
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPAN)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        page.findViewById<View>(R.id.imgSounddd).performClick()
        // the reading, or the word itself when it has none
        assertEquals(word.hiragana?.ifEmpty { word.word }, tts.lastSpokenText)
        // The star toggles the word's got-it flag, and the database must hold the flipped value.
        val gotIt = word.isGotIt
        page.findViewById<View>(R.id.imgGotIt).performClick()
        AppStart.settle()
        assertEquals(!gotIt, WordRepository.getAllWords().blockingFirst().single { it.keyId == word.keyId }.isGotIt)

        // the recent topic opens its word list
        assertEquals(listOf(home.getString(R.string.continue_learning), "Daily Life: Family"), texts(page.findViewById(R.id.layoutRecent)))
        page.findViewById<View>(R.id.layoutCurrentTopic).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ListWordActivity::class.java.name, opened.component!!.className)
        // The topic travels as the parcelable extra BUNDLE_TOPIC_DATA.
        val recent = opened.getParcelableExtra<TopicData>("BUNDLE_TOPIC_DATA")!!
        assertEquals("Family", recent.topic.name)
        // with its words as they are now
        val family = WordRepository.getAllWords().blockingFirst().filter { it.topic_id == "53" }
        // The flags come from the database as they are now, so the studied and got-it changes made
        // above must show in the passed words.
        assertEquals(family.map { it.isStudied to it.isGotIt }, recent.data.map { it.isStudied to it.isGotIt })

        // the chart opens on its last page: today's row first, then the ten days, 10 to a page
        val chart = page.findViewById<CombinedChart>(R.id.chart)
        // Formats x positions 0 to 9, one page's worth, and drops the empty labels.
        fun labels() = (0 until 10).map { chart.xAxis.valueFormatter.getFormattedValue(it.toFloat()) }.filter { it.isNotEmpty() }
        assertEquals(listOf("01/05"), labels())
        // The bar holds the last row's studied count and the line its remembered count: 10 and 9.
        assertEquals(listOf(10f), chart.data.barData.dataSets[0].entries.map { it.y })
        assertEquals(listOf(9f), chart.data.lineData.dataSets[0].entries.map { it.y })
        assertFalse(page.findViewById<View>(R.id.imgRight).isEnabled)
        page.findViewById<View>(R.id.imgLeft).performClick()
        AppStart.settle()
        val today = SimpleDateFormat("dd/MM/yy", Locale.US).format(Date())
        // The first page shows today's label, then the nine earlier days. A label shows day and
        // month when the day is 01, otherwise the day alone.
        assertEquals(listOf(if (today.startsWith("01")) today.take(5) else today.take(2)) + (22..30).map { "$it" }, labels())
        // On the first page only the right arrow is enabled.
        assertFalse(page.findViewById<View>(R.id.imgLeft).isEnabled)
        assertTrue(page.findViewById<View>(R.id.imgRight).isEnabled)
    }

    @Test
    fun withoutAJapaneseVoiceTheWordSoundOffersTheLanguageStepsAndTheViewReleasesItsSpeech() {
        val home = loaded(firstRun())
        val today = screen<HomeFragment>(home)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // No Japanese availability is added, so a SUCCESS init still brings the
        // unsupported-language toast.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("tts does not support the Locale/language specified", ShadowToast.getTextOfLatestToast())
        today.requireView().findViewById<View>(R.id.imgSounddd).performClick()
        assertEquals(null, tts.lastSpokenText)
        // The sound tap speaks nothing and opens the dialog with the steps for installing language
        // data.
        assertEquals("How to install language data", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitleDialog).text)

        // Detaching destroys the fragment's view, and the speech engine must be shut down with it.
        today.parentFragmentManager.beginTransaction().detach(today).commitNow()
        assertTrue(tts.isShutdown)
    }

    @Test
    fun theLearnTabsListTheirTopicsOnceAndAReturnFromTheWordListUpdatesTheRow() {
        val home = firstRun()
        // One idle pass lets Home's pages attach before the Learn screen is looked up.
        ShadowLooper.idleMainLooper()
        val learn = screen<LearnFragment>(home)
        // JLPT and Grammar opened as soon as Home shows, while the import runs
        selectTab(learn.requireView(), 1) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        selectTab(learn.requireView(), 2) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        AppStart.follow(loaded(home))
        // After loading, JLPT and Grammar each show five rows.
        assertEquals(5, rows(learn.page<JLPTFragment>(), R.id.rcvJLPT))
        val grammar = learn.page<GrammarFragment>()
        assertEquals(5, rows(grammar, R.id.rcvGrammar))
        assertTrue(texts(grammar.requireView()).containsAll(listOf("N5 Grammar Basics", "Studied: 0/14")))
        // its view built again
        grammar.parentFragmentManager.beginTransaction().detach(grammar).commitNow()
        grammar.parentFragmentManager.beginTransaction().attach(grammar).commitNow()
        AppStart.settle()
        // Rebuilding the view still shows five rows, not ten, so the list is not filled twice.
        assertEquals(5, rows(grammar, R.id.rcvGrammar))

        selectTab(learn.requireView(), 0)
        val topics = learn.page<TopicsFragment>().requireView()
        val family = home.listWords.count { it.topic_id == "53" }
        // the next topic of a category shows beside the first
        assertTrue(texts(topics).containsAll(listOf("Daily Life", "Around Town", "Family", "0/$family", "Food and Drink")))
        tapRow(topics, "Family")
        val opened = shadowOf(app).nextStartedActivity
        val topic = opened.getParcelableExtra<TopicData>("BUNDLE_TOPIC_DATA")!!
        // One word is marked got-it in the copy handed back to Home as the result of request code
        // 101.
        topic.data[0].isGotIt = true
        shadowOf(home).receiveResult(opened, 101, Intent().putExtra("BUNDLE_TOPIC_DATA", topic))
        AppStart.settle()
        // The Family row's count moves from 0 to 1 out of its word total.
        assertTrue(texts(topics).contains("1/$family"))

        // the data reloaded while a word list is open, without the topic before it
        tapRow(topics, "Food and Drink")
        val food = shadowOf(app).nextStartedActivity
        // Family (id 53) is dropped from Home's topics, and a null is posted to
        // loadingDataSuccessObservable, while Food and Drink's word list is open.
        home.listTopics.removeIf { it.id == 53 }
        home.loadingDataSuccessObservable.value = null
        AppStart.settle()
        // The started intent itself comes back as the result data.
        shadowOf(home).receiveResult(food, 101, food)
        AppStart.settle()
        assertEquals(listOf("Food and Drink"), texts(topics).filter { it == "Food and Drink" || it == "Family" })
    }

    @Test
    fun aFreeUserMeetsThePaymentScreenOnceAndBackAsksBeforeLeaving() {
        val home = firstRun()
        // On a first run, the activity Home opens is PaymentActivity with the close-once-completed
        // flag set.
        val payment = AppStart.follow(home)
        assertEquals(PaymentActivity::class.java, payment.javaClass)
        assertTrue(payment.intent.getBooleanExtra("PAYMENT_SHOULD_CLOSE_ONCE_COMPLETED", false))
        // The second launch goes straight to Home, so the payment screen shows once.
        val later = AppStart.launch()
        assertEquals(HomeActivity::class.java, later.javaClass)

        later.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        // Cancel closes the exit dialog, and the activity is not finishing.
        exit.findViewById<View>(R.id.tvCancel).performClick()
        assertFalse(exit.isShowing)
        assertFalse(later.isFinishing)
    }

    /**
     * Stores the startup count, starts Home, and returns the alert only if it is new and showing.
     * The comparison with before keeps a dialog from an earlier start from counting.
     */
    private fun startHomeAt(count: Int): AlertDialog? {
        prefs.put("PREF_STARTUP_COUNT", count)
        val before = ShadowAlertDialog.getLatestAlertDialog()
        AppStart.start(Intent(app, HomeActivity::class.java))
        return ShadowAlertDialog.getLatestAlertDialog().takeIf { it != before && it.isShowing }
    }

    @Test
    fun theRatePromptComesOnStartups3_7_10AndEvery30th() {
        prefs.put("PREF_FIRST_TIME_IN_APP", true)
        prefs.put("PREF_IMPORT_DATA_SUCCESS", true)
        // Of the counts tried, only 3, 7, 10, 30 and 60 bring the prompt; 0, 2, 4 and 29 do not.
        assertEquals(listOf(3, 7, 10, 30, 60), listOf(0, 2, 3, 4, 7, 10, 29, 30, 60).filter { startHomeAt(it) != null })
    }

    @Test
    fun aYesTriesTheReviewFlowAndANoOffersTheFeedbackMailThenThePromptStops() {
        prefs.put("PREF_FIRST_TIME_IN_APP", true)
        prefs.put("PREF_IMPORT_DATA_SUCCESS", true)
        // A yes on the prompt at count 3.
        startHomeAt(3)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        // no Play Store here: the review flow fails, nothing is stored and the prompt comes again
        assertFalse(prefs.getBoolean("PREF_DID_RATE"))

        // A no at count 7 opens the "Oh! Sorry" dialog. Its positive button stores PREF_DID_RATE
        // and starts the mail intent.
        startHomeAt(7)!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppStart.settle()
        val mail = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Oh! Sorry", shadowOf(mail).title)
        mail.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        assertTrue(prefs.getBoolean("PREF_DID_RATE"))
        // generateSequence drains the queue of started activities, and the last one is the mail
        // intent.
        val sent = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_SENDTO to "mailto:", sent.action to sent.dataString)
        // With PREF_DID_RATE stored, count 30, which would otherwise prompt, brings no dialog.
        assertEquals(null, startHomeAt(30))
    }

    @Test
    fun mainActivityIsRegisteredAndImportsTopicsAndCategoriesWhenItsFlagIsSet() {
        val intent = Intent(app, MainActivity::class.java)
        // A non-null resolve means MainActivity is declared in the manifest.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        AppStart.start(intent)
        AppStart.settle()
        // Without PREF_IMPORT_DATA, starting MainActivity inserts no topics.
        assertEquals(0, WordRepository.getAllTopics().blockingFirst().size)
        prefs.put("PREF_IMPORT_DATA", true)
        AppStart.start(intent)
        // await polls up to 200 single settle passes until all 14 topics are in.
        AppStart.await { WordRepository.getAllTopics().blockingFirst().size == 14 }
        assertEquals(12, WordRepository.getAllCategories().blockingFirst().size)
    }
}
