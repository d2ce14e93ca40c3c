/*
 * Drives the app under Robolectric as a user would. WidgetSteps gets from the intro through
 * HomeActivity to the widget tab, and its helpers tap views, read dialog texts and wait for list
 * rows. One test creates a style through the topic picker and editor, hands the editor's result to
 * home by hand, then edits and deletes the style. The other inserts a style with no words straight
 * into WordRepository and waits for the page to list it.
 */
package co.au.LearnJapanese.feature.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.feature.base.BaseContainerFragment
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.model.Topic
import co.au.LearnJapanese.model.WidgetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A user's steps to the widget page, through the topic picker and into the editor. */
internal object WidgetSteps {
    val app get() = RuntimeEnvironment.getApplication()

    /** Android starts the manifest's providers, WorkManager's among them, with the app; Robolectric does not. */
    fun startWorkManager() {
        val config = Configuration.Builder().build()
        // setDelegate makes WorkManager.getInstance return this instance, so it has to run before
        // any code asks for WorkManager; the @Before methods of both test classes call it for each
        // test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    fun click(view: View) {
        view.performClick()
        AppStart.settle()
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun texts(dialog: Dialog = dialog()) = AppStart.visibleTexts(dialog.window!!.decorView)

    fun widgetPage(): Pair<HomeActivity, View> {
        val intro = AppStart.launch()
        // The intro takes three Next taps before AppStart.follow can pick up the HomeActivity it
        // started.
        repeat(3) { click(intro.findViewById<Button>(R.id.btnIntroNext)) }
        val home = AppStart.follow(intro, HomeActivity::class.java) as HomeActivity
        click(home.findViewById(R.id.menuWidgetItem))
        // The widget screen sits inside a BaseContainerFragment, so it is found through each
        // container's currentFragment; firstNotNullOf fails the test if no container holds a
        // WidgetFragment.
        val page = home.supportFragmentManager.fragments.filterIsInstance<BaseContainerFragment>()
            .firstNotNullOf { it.currentFragment as? WidgetFragment }
        return home to page.requireView()
    }

    /** The list's row at [index] once the list has loaded it, scrolled into view. */
    fun row(list: RecyclerView, index: Int = 0): View {
        // Waits until the adapter holds more than index items (at least 1 for index 0), then
        // scrolls and settles so a view holder exists for that position; the !! fails the test if
        // it still does not.
        AppStart.await { (list.adapter?.itemCount ?: 0) > index }
        list.scrollToPosition(index)
        AppStart.settle(1)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Taps the page's add button and the picker's first topic; gives the intent that opens the editor. */
    fun create(page: View): Intent {
        click(page.findViewById(R.id.btnAddReminder))
        // The picker's first row holds its own list, rcvTopic, and that list's first row is the
        // topic that gets tapped.
        click(row(row(dialog().findViewById(R.id.rcvTopics)).findViewById(R.id.rcvTopic)))
        // Robolectric records started activities instead of opening them; reading
        // nextStartedActivity also takes the intent off that queue.
        return shadowOf(app).nextStartedActivity
    }

    fun save(editor: Activity, stored: Boolean = true): Activity {
        click(editor.findViewById(R.id.tvSave))
        // A save that stores the style finishes the editor; with stored false the editor comes
        // back without waiting for that.
        if (stored) AppStart.await { editor.isFinishing }
        return editor
    }
}

@RunWith(RobolectricTestRunner::class)
class WidgetPageTest {
    @Before
    fun workManager() = WidgetSteps.startWorkManager()

    /**
     * Only rows laid out as child views are read, in order, so callers retry until they see the
     * names they expect.
     */
    private fun listed(page: View) = page.findViewById<RecyclerView>(R.id.rcvWidget).run {
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvWidgetName).text.toString() }
    }

    @Test
    fun aStyleIsCreatedThenEditedAndDeletedOnTheWidgetPage() = with(WidgetSteps) {
        val (home, page) = widgetPage()
        assertTrue(page.findViewById<View>(R.id.layoutNotWidget).isShown)

        val create = create(page)
        val editor = save(AppStart.start(create))
        // Robolectric does not pass the editor's result back to home, so the result code and
        // intent are handed over here, matched to the request made with the same intent.
        shadowOf(home).receiveResult(create, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        AppStart.settle()
        assertEquals(listOf(app.getString(R.string.widget_tutorial)), texts().take(1))
        click(dialog().findViewById(R.id.tvOK))
        assertTrue(texts().contains("Step 1: Long-press your home screen and icon widget in the bottom corner"))
        AppStart.await { listed(page) == listOf("Widget_#1") }
        assertNotNull(row(page.findViewById(R.id.rcvWidget)).findViewById<ImageView>(R.id.layoutDemo).drawable)
        // With one style saved, the lock shows, and tapping add again brings up the upgrade text.
        assertTrue(page.findViewById<View>(R.id.imgLock).isShown)

        click(page.findViewById(R.id.btnAddReminder))
        assertTrue(texts().contains(app.getString(R.string.widget_upgrade)))

        click(row(page.findViewById(R.id.rcvWidget)))
        val edit = AppStart.start(shadowOf(app).nextStartedActivity) as EditWidgetActivity
        assertEquals("Widget_#1", edit.findViewById<TextView>(R.id.tvTitle).text)
        save(edit)
        assertEquals(1, WordRepository.getAllWidget().blockingFirst().size)

        row(page.findViewById(R.id.rcvWidget)).performLongClick()
        AppStart.settle()
        assertTrue(texts().contains("Delete this widget style?"))
        click(dialog().findViewById(R.id.tvOK))
        AppStart.await { page.findViewById<View>(R.id.layoutNotWidget).isShown }
        assertEquals(emptyList<Any>(), WordRepository.getAllWidget().blockingFirst())
    }

    @Test
    fun aStyleWithoutWordsIsListed() = with(WidgetSteps) {
        val page = widgetPage().second
        // Written straight to the repository with an empty word list; the page must still list it
        // under its name.
        WordRepository.insertWidget(WidgetData(null, Topic(null, "Family", 53, 1, 0), emptyList(), null, "HiraginoSans-W6", "ffffff",
            null, "USE_bg_default", null, null, "Empty", "Default", "Every 30 minutes", "000000", 0, "CENTER", null, null)).blockingFirst()
        AppStart.await { listed(page) == listOf("Empty") }
    }
}
