/*
 * Runs the reminder's worker and its alarm broadcast under Robolectric and reads what they post
 * through the shadow NotificationManager. The first test runs the stored reminder's job once for
 * each word plus one more. It keeps a shared list of notifications already seen, so each run's new
 * post can be told apart from the earlier ones. It then checks that the messages step through the
 * words and wrap, and that a tap opens the matching word card. The second test sends the alarm
 * broadcast directly with title and word extras and checks that each title keeps its own place.
 */
package co.au.LearnJapanese.feature.reminder

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the shadow manager again and sees notifications posted since the
     * last read.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * The notification's RemoteViews are inflated into a throwaway FrameLayout so the tvMessage
     * text can be read as it would be drawn.
     */
    private fun message(n: Notification) =
        n.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.tvMessage).text.toString()

    /**
     * Runs the reminder's job once more and returns the notification it posts. WorkManager holds a
     * periodic job to its next day by the wall clock, so each day runs as a one-off with its input.
     */
    private fun runDay(input: Data, seen: MutableList<Notification>): Notification {
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(ReminderWorker::class.java).setInputData(input).build())
        // The wait needs exactly one more notification than seen holds, which only a post by this
        // run can give.
        AppStart.await { notifications.allNotifications.size > seen.size }
        // single fails if the run posted none or more than one new notification. The one found is
        // appended so the next day's run is compared against it.
        return notifications.allNotifications.single { it !in seen }.also { seen += it }
    }

    @Test
    fun theDailyJobShowsEveryWordInTurnThenWrapsAndATapOpensThatWordsCard() {
        val home = ReminderPage.open()
        ReminderPage.add(home, "Family")
        // The expected order is the stored word list reversed.
        val words = ReminderPage.stored().single().listWords.reversed()
        val input = ReminderPage.job(ReminderPage.stored().single()).input
        val seen = mutableListOf<Notification>()
        // 0..words.size gives words.size + 1 runs: three words give four notifications, and the
        // fourth must repeat the first to show the wrap.
        val shown = (0..words.size).map { runDay(input, seen) }

        assertEquals((words + words.first()).map { "${it.word}(${it.hiragana}): ${it.meaning}" }, shown.map(::message))
        // shown[1] is the second day's notification, so its saved content intent must open a card
        // for words[1].
        val card = AppStart.start(shadowOf(shown[1].contentIntent).savedIntent)
        assertEquals(words[1].word, card.findViewById<TextView>(R.id.tvWord).text.toString())

        // A later change of the reminder is no run of the job: it posts nothing.
        ReminderPage.touchSwitch(home)
        AppStart.settle()
        // The count is unchanged since the last runDay, so the switch posted nothing.
        assertEquals(seen.size, notifications.allNotifications.size)
    }

    @Test
    fun theAlarmBroadcastShowsTheNextWordOfItsExtrasAndEachReminderKeepsItsPlace() {
        fun alarm(title: String, vararg words: String): String {
            // Each call builds a fresh intent, so any position carried from one call to the next
            // is kept by the receiving side, not by the extras.
            app.sendBroadcast(Intent(app, AlarmBroadcast::class.java).putExtra("TITLE", title).putStringArrayListExtra("WORDS", arrayListOf(*words)))
            AppStart.settle()
            // Each alarm's message is read from notification id 1, so a later alarm's message is
            // what this returns.
            return message(notifications.getNotification(1))
        }
        // The first Family alarm's word is not checked; it only moves Family's place on.
        alarm("Family", "水", "火")
        assertEquals("火", alarm("Family", "水", "火"))
        // Food's first alarm shows its first word even though Family has moved on, so each title
        // keeps its own place.
        assertEquals("木", alarm("Food", "木", "金"))
    }
}
