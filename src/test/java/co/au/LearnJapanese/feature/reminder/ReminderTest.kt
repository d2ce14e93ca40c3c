/*
 * Drives the Reminders page of Home and checks what each action stores in WordRepository and
 * WorkManager. ReminderPage opens Home as a later start, with WorkManager's start-up provider
 * created first. It finds text anywhere in a view tree, scrolling sideways lists until the text
 * appears, and clicks the nearest ancestor with a listener. It also touches a row's switch and
 * reads reminders and their jobs back from storage. The tests cover adding (a daily job at 8:00,
 * one reminder for a free user), changing the topic, switching off and on, confirmed deletion, and
 * a cancelled touch on a reused row.
 */
package co.au.LearnJapanese.feature.reminder

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.feature.container.ContainerFourFragment
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.model.Reminder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Opens the Reminders page of Home as a later start does, and drives it as a user. */
object ReminderPage {
    /**
     * A getter, so each use reads the current test's application rather than keeping one from an
     * earlier test in this object.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    fun open(): HomeActivity {
        // Android creates the manifest's providers, WorkManager's start-up among them, before the app.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        SharedPrefApi(app).put("PREF_FIRST_TIME_IN_APP", true)
        val home = AppStart.launch() as HomeActivity
        // Adding a reminder needs the topics, so Home must have loaded them first.
        AppStart.await { home.listTopics.isNotEmpty() }
        home.findViewById<View>(R.id.menuReminderItem).performClick()
        AppStart.settle()
        return home
    }

    /** Clicks the clickable view that holds [text] in the latest dialog. */
    fun clickText(text: String, root: View = ShadowDialog.getLatestDialog().window!!.decorView) {
        // Unlike a search of shown views only, this looks at every view, hidden ones included, and
        // takes the first in tree order.
        fun find() = all(root).firstOrNull { it is TextView && it.text.toString() == text }
        // A row of topics scrolls sideways to the ones off screen (a pager's own list stays).
        AppStart.await { find() != null || all(root).filterIsInstance<RecyclerView>().filter { it.parent !is ViewPager2 }.forEach { it.scrollBy(400, 0) }.let { false } }
        var view: View = find()!!
        // Climbs to the nearest ancestor with a click listener; with none, the cast fails at the
        // root.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppStart.settle()
    }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /** A view of the Reminders page; the Widget page has ids of the same names. */
    fun <T : View> view(home: HomeActivity, id: Int): T =
        home.supportFragmentManager.fragments.filterIsInstance<ContainerFourFragment>().single().requireView().findViewById(id)

    fun add(home: HomeActivity, topic: String) {
        view<View>(home, R.id.btnAddReminder).performClick()
        AppStart.settle()
        clickText(topic)
    }

    /**
     * The top row on screen, which is not the first stored reminder once the list has scrolled.
     */
    fun row(home: HomeActivity): View = view<RecyclerView>(home, R.id.rcvReminder).getChildAt(0)

    /** A finger down and up (or [last]) on the row's switch, as the adapter listens for a touch first. */
    fun touchSwitch(home: HomeActivity, last: Int = MotionEvent.ACTION_UP) {
        val switch = row(home).findViewById<SwitchCompat>(R.id.switchCompat)
        listOf(MotionEvent.ACTION_DOWN, last).forEach {
            // Each event lands at (2, 2) inside the switch, with zero down and event times.
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 2f, 2f, 0))
        }
        AppStart.settle()
    }

    fun stored(): List<Reminder> = WordRepository.getAllReminder().blockingFirst()

    fun work(reminder: Reminder): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosByTag("REMINDER ${reminder.id.toInt()}").get()

    /** The reminder's waiting job as WorkManager stores it. */
    fun job(reminder: Reminder): WorkSpec {
        // `single` throws unless exactly one job for this reminder is waiting.
        val id = work(reminder).single { it.state == WorkInfo.State.ENQUEUED }.id.toString()
        lateinit var spec: WorkSpec
        // Read on a joined worker thread, because Room rejects queries on the main thread unless
        // they are allowed.
        thread { spec = (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(id) }.join()
        return spec
    }

    /**
     * Hour and minute are set on the current time, with seconds left as they are; a time not in
     * the future moves to the next day. For example, 08:00 asked at 09:00 gives about 23 hours.
     * The unset seconds are why tests allow a minute of difference.
     */
    fun millisUntil(hour: Int, minute: Int): Long {
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }
        if (at.timeInMillis <= System.currentTimeMillis()) at.add(Calendar.DATE, 1)
        return at.timeInMillis - System.currentTimeMillis()
    }
}

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val page = ReminderPage
    /**
     * One day, 86,400,000 ms, the interval of a daily job.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    private fun shows(home: HomeActivity, id: Int) = page.view<View>(home, id).visibility == View.VISIBLE

    @Test
    fun addingPicksATopicForADailyReminderAtEightAndAFreeUserGetsOnlyOne() {
        val home = page.open()
        assertTrue(shows(home, R.id.layoutNotReminder))
        page.add(home, "Family")

        val reminder = page.stored().single()
        assertEquals("Daily Life: Family" to (8 to 0), reminder.topicTitle to (reminder.hour to reminder.minutes))
        // The reminder holds the same words, in the same order, as Home's list for that topic id.
        assertEquals(home.listWords.filter { it.topic_id?.trim() == "53" }.map { it.word }, reminder.listWords.map { it.word })
        // Sorted because only the row's texts are checked, not their order.
        assertEquals(listOf("8:00 AM", "Study: Daily Life: Family"), AppStart.visibleTexts(page.row(home)).sorted())
        val job = page.job(reminder)
        assertEquals(day, job.intervalDuration)
        // The first run must come within a minute of the next 8:00.
        assertEquals(page.millisUntil(8, 0).toDouble(), job.initialDelay.toDouble(), 60_000.0)
        // With one reminder the empty view goes, and the lock shows for a free user.
        assertTrue(!shows(home, R.id.layoutNotReminder) && shows(home, R.id.imgLock))

        page.view<View>(home, R.id.btnAddReminder).performClick()
        AppStart.settle()
        assertEquals(
            home.getString(R.string.reminder_upgrade),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString()
        )
        // The upgrade dialog blocks the second reminder, so one is still stored.
        assertEquals(1, page.stored().size)
    }

    @Test
    fun changingTheTopicStoresTheNewTitleAndItsWords() {
        val home = page.open()
        page.add(home, "Family")
        // Tapping the row's title opens the topic list again.
        page.row(home).findViewById<View>(R.id.layoutTitleTopic).performClick()
        AppStart.settle()
        page.clickText("Transport")

        val reminder = page.stored().single()
        assertEquals("Around Town: Transport", reminder.topicTitle)
        assertEquals(home.listWords.filter { it.topic_id?.trim() == "55" }.map { it.word }, reminder.listWords.map { it.word })
    }

    @Test
    fun switchingOffCancelsTheDailyJobAndSwitchingOnSchedulesItAtThePickedTime() {
        val home = page.open()
        page.add(home, "Family")
        page.touchSwitch(home)
        val off = page.stored().single()
        assertEquals(false, off.isActive)
        // Switching off cancels the daily job instead of deleting it.
        assertEquals(listOf(WorkInfo.State.CANCELLED), page.work(off).map { it.state })

        page.touchSwitch(home)
        // Switching on asks for a time before anything is scheduled.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(21, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        val on = page.stored().single()
        assertEquals(Triple(true, 21, 30), Triple(on.isActive, on.hour, on.minutes))
        assertEquals(page.millisUntil(21, 30).toDouble(), page.job(on).initialDelay.toDouble(), 60_000.0)
        // The row shows the picked time in 12-hour form.
        assertEquals("9:30 PM", page.row(home).findViewById<TextView>(R.id.tvTime).text.toString())
    }

    @Test
    fun aLongPressDeletesTheReminderOnlyOnceConfirmed() {
        val home = page.open()
        page.add(home, "Family")
        val reminder = page.stored().single()
        page.row(home).performLongClick()
        // No keeps the reminder; Yes removes it, cancels its job and brings back the empty view.
        page.clickText(home.getString(R.string.no))
        assertEquals(1, page.stored().size)

        page.row(home).performLongClick()
        page.clickText(home.getString(R.string.yes))
        assertEquals(emptyList<Reminder>(), page.stored())
        assertEquals(listOf(WorkInfo.State.CANCELLED), page.work(reminder).map { it.state })
        assertTrue(shows(home, R.id.layoutNotReminder))
    }

    @Test
    fun aTouchThatTogglesNothingIsNotReportedOnceItsRowShowsAnotherReminder() {
        // Premium lifts the one-reminder limit, so two rows can exist.
        SharedPrefApi(RuntimeEnvironment.getApplication()).put("PREF_IS_PREMIUM", true)
        val home = page.open()
        page.add(home, "Family")
        page.add(home, "Transport")
        page.touchSwitch(home)
        // a touch that starts a scroll, then the first row is deleted and its view shows the other
        page.touchSwitch(home, MotionEvent.ACTION_CANCEL)
        page.row(home).performLongClick()
        page.clickText(home.getString(R.string.yes))
        // The cancelled touch must neither open a picker nor change the reminder that is left.
        assertTrue(ShadowDialog.getLatestDialog() !is TimePickerDialog)
        assertEquals(listOf(true), page.stored().map { it.isActive })
    }
}
