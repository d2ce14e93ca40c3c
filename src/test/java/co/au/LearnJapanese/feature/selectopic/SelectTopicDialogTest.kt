/*
 * Walks from Home's Widget tab into the topic picker dialog. It checks the picker's three tabs and
 * the lock marks on grammar topics. A locked topic must show the upgrade message while the picker
 * stays open. A free topic must start EditWidgetActivity with that topic as its extra and close
 * the picker.
 */
package co.au.LearnJapanese.feature.selectopic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.AppStart.visibleTexts
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.listword.dialog
import co.au.LearnJapanese.feature.listword.find
import co.au.LearnJapanese.feature.listword.tap
import co.au.LearnJapanese.model.TopicData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SelectTopicDialogTest {

    /** Home's Widget tab picks the topic of a new widget here. */
    @Test
    fun aFreeTopicGoesToTheCallerAndAProTopicShowsTheUpgradeMessage() {
        val app = RuntimeEnvironment.getApplication()
        // This is the same flag SettingsPage.open sets before launching Home.
        SharedPrefApi(app).put("PREF_FIRST_TIME_IN_APP", true)
        val home = AppStart.launch()
        AppStart.await { find(home.window.decorView, "Family") != null }
        home.findViewById<View>(R.id.menuWidgetItem).performClick()
        tap(home.window.decorView, "Add widget")
        // The picker is kept here because the upgrade message opens another dialog, so later
        // checks on the picker go through this reference.
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(visibleTexts(dialog()).containsAll(listOf("Topics", "JLPT Vocabulary", "Grammar")))

        tap(dialog(), "Grammar")
        AppStart.await { find(picker.window!!.decorView, "N1 Grammar Patterns") != null }
        // lock climbs the parents of the topic's text to the view whose parent is a RecyclerView,
        // which is the row, and reads that row's imgLock. If the topic text is missing or not
        // inside a RecyclerView, first throws.
        fun lock(topic: String) = generateSequence(find(picker.window!!.decorView, topic)) { it.parent as? View }
            .first { it.parent is RecyclerView }.findViewById<View>(R.id.imgLock).visibility
        // N1 shows a lock and N5 none.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(lock("N1 Grammar Patterns"), lock("N5 Grammar Basics")))
        tap(picker.window!!.decorView, "N1 Grammar Patterns")
        assertEquals(app.getString(R.string.ads_topic_lv3), dialog().findViewById<TextView>(R.id.tvContent).text)
        assertTrue(picker.isShowing)

        tap(picker.window!!.decorView, "JLPT Vocabulary")
        // The tap itself is the awaited condition, so it is retried until the JLPT page has a row
        // to tap.
        AppStart.await { tap(picker.window!!.decorView, "N5 Basic Words") }
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditWidgetActivity::class.java.name, editor.component!!.className)
        assertEquals("N5 Basic Words", editor.getParcelableExtra<TopicData>("BUNDLE_TOPIC_DATA")!!.topic.name)
        // Picking a free topic both starts the editor and closes the picker.
        assertFalse(picker.isShowing)
    }
}
