/*
 * Checks the three home screen widget sizes end to end under Robolectric. style stores a style in
 * WordRepository. place creates a widget through ShadowAppWidgetManager and picks that style in
 * the size's configure activity. tap clicks the drawn widget and returns the word of the card it
 * starts, and refresh reads the unique work that redraws the widget. The tests run that work by
 * hand to step through words, and check redraws on save, cleanup on delete, and styles whose words
 * are all learnt.
 */
package co.au.LearnJapanese.provider

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.widget.WidgetSteps
import co.au.LearnJapanese.feature.widget.WidgetSteps.app
import co.au.LearnJapanese.feature.widget.WidgetSteps.click
import co.au.LearnJapanese.model.Topic
import co.au.LearnJapanese.model.WidgetData
import co.au.LearnJapanese.model.WordStudy
import co.au.LearnJapanese.provider.widget_big.WidgetBigSize
import co.au.LearnJapanese.provider.widget_big.WidgetBigSizeConfigureActivity
import co.au.LearnJapanese.provider.widget_medium.WidgetMediumSize
import co.au.LearnJapanese.provider.widget_medium.WidgetMediumSizeConfigureActivity
import co.au.LearnJapanese.provider.widget_small.WidgetSmallSize
import co.au.LearnJapanese.provider.widget_small.WidgetSmallSizeConfigureActivity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeScreenWidgetTest {
    private val manager get() = shadowOf(AppWidgetManager.getInstance(app))
    private val works get() = WorkManager.getInstance(app)
    /**
     * Each entry pairs a provider class with the layout the host inflates for it and with its
     * configure activity.
     */
    private val sizes = listOf(
        Triple(WidgetSmallSize::class.java, R.layout.widget_small_size, WidgetSmallSizeConfigureActivity::class.java),
        Triple(WidgetMediumSize::class.java, R.layout.widget_medium_size, WidgetMediumSizeConfigureActivity::class.java),
        Triple(WidgetBigSize::class.java, R.layout.widget_big_size, WidgetBigSizeConfigureActivity::class.java)
    )

    @Before
    fun workManager() = WidgetSteps.startWorkManager()

    /** A style of three words, the second one already learnt, or all of them when [allLearnt]. */
    private fun style(name: String, allLearnt: Boolean = false): WidgetData {
        val words = listOf("水", "火", "木").map { WordStudy(null, "53", it, "みず", "mizu", "water", "", "", "") }
        // Unless allLearnt is set, only 火 at index 1 is learnt and widgets skip it, so the words
        // come in the order 水, 木, 水.
        words.forEachIndexed { i, word -> word.isGotIt = allLearnt || i == 1 }
        val style = WidgetData(
            null, Topic(null, "Family", 53, 1, 0), words, null, "HiraginoSans-W6", "ffffff", null, "USE_bg_default",
            null, null, name, "Default", "Every 5 minutes", "000000", 0, "CENTER", null, null
        )
        // The insert emits the stored list; picking by name returns the stored copy, so style
        // names must differ within a test.
        return WordRepository.insertWidget(style).blockingFirst().first { it.widgetName == name }
    }

    /** The host places a widget and starts its configure screen; the user taps the style named [name]. */
    private fun place(size: Triple<Class<out android.appwidget.AppWidgetProvider>, Int, Class<*>>, name: String): Int {
        val id = manager.createWidget(size.first, size.second)
        val configure = AppStart.start(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, size.third).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        )
        // One widget service serves the device; Robolectric gives each context its own.
        var base: Context = configure
        // Unwraps the activity down to its ContextImpl, whose system services the shadow can
        // replace.
        while (base is ContextWrapper) base = base.baseContext
        Shadow.extract<ShadowContextImpl>(base).setSystemService(Context.APPWIDGET_SERVICE, AppWidgetManager.getInstance(app))
        val list = configure.findViewById<RecyclerView>(R.id.rcvWidget)
        AppStart.await { AppStart.visibleTexts(list).contains(name) }
        // single fails the test unless exactly one laid-out row shows nothing but the name.
        click((0 until list.childCount).map { list.getChildAt(it) }.single { AppStart.visibleTexts(it) == listOf(name) })
        // The widget counts as drawn once the ImageView at the top of its view has a drawable.
        AppStart.await { manager.getViewFor(id).let { (it as ViewGroup).getChildAt(0) as ImageView }.drawable != null }
        // A host keeps a new widget only when the configure activity returns RESULT_OK with the
        // same widget id.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).resultCode)
        assertEquals(id, shadowOf(configure).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        return id
    }

    /** Taps the widget and gives the word of the card it opens. */
    private fun tap(id: Int): String {
        val view = manager.getViewFor(id)
        click((view as ViewGroup).getChildAt(0))
        // The click starts the card activity, which carries the word under BUNDLE_WORD_STUDY.
        return shadowOf(app).nextStartedActivity.getParcelableExtra<WordStudy>("BUNDLE_WORD_STUDY")!!.word!!
    }

    /**
     * The unique name ends with a space, so id 7 gives "WIDGET 7 "; single fails unless exactly
     * one record has that name.
     */
    private fun refresh(id: Int) = works.getWorkInfosForUniqueWork("WIDGET $id ").get().single()

    @Test
    fun eachSizeShowsItsStyleNextWordAndRefreshesOnTime() {
        style("Other")
        style("Words")
        for (size in sizes) {
            val id = place(size, "Words")
            assertEquals("水", tap(id))
            val work = refresh(id)
            // The tag carries no trailing space, unlike the unique name.
            assertEquals(setOf("WIDGET $id"), work.tags.filter { it.startsWith("WIDGET") }.toSet())
            // Queried on an io thread, as Room refuses queries on the main thread; the five
            // minutes come from the style's "Every 5 minutes".
            val spec = Single.fromCallable { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }
            assertEquals(TimeUnit.MINUTES.toMillis(5), spec.subscribeOn(Schedulers.io()).blockingGet().initialDelay)
            // From 水 the learnt 火 is skipped, giving 木, and then the list wraps back to 水.
            for (next in listOf("木", "水")) {
                val running = refresh(id).id
                // What WorkManager does once the delay has passed
                WorkManagerImpl.getInstance(app).startWork(running.toString())
                // A run queues the next one under the same unique name, so a new id shows that the
                // run has finished.
                AppStart.await { refresh(id).id != running }
                AppStart.settle()
                assertEquals(next, tap(id))
            }
        }
    }

    @Test
    fun savingAStyleRedrawsItsWidgetsAndARemovedWidgetForgetsIt() {
        val words = style("Words")
        style("Other")
        val id = place(sizes[0], "Words")
        val other = place(sizes[0], "Other")
        val drawn = refresh(id).id
        // Opening the editor on the stored style and saving it replaces the refresh work of the
        // widget that shows it.
        WidgetSteps.save(AppStart.start(Intent(app, EditWidgetActivity::class.java).putExtra("BUNDLE_WIDGET_DATA", words)))
        AppStart.await { refresh(id).id != drawn }
        style("Later") // a later write draws it no more
        AppStart.settle()
        // The redraw moved this widget one word on, past the learnt 火, while the widget showing
        // Other still shows its first word.
        assertEquals("木", tap(id))
        assertEquals("水", tap(other))

        WidgetSmallSize().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        AppStart.settle()
        // A removed widget's stored style id reads back as 0.
        assertEquals(0, loadWidgetStyleId(app, id))
        assertEquals(WorkInfo.State.CANCELLED, refresh(id).state)
    }

    @Test
    fun eachSizeStillShowsAndRefreshesAStyleWhoseWordsAreAllLearnt() {
        style("Learnt", allLearnt = true)
        for (size in sizes) {
            val id = place(size, "Learnt")
            assertEquals("水", tap(id))
            // With every word learnt, the first word still shows and the refresh work stays
            // queued.
            assertEquals(WorkInfo.State.ENQUEUED, refresh(id).state)
        }
    }

    @Test
    fun aWidgetReadsItsStyleOnceSoLaterWritesNeitherRedrawItNorSkipWords() {
        style("Words")
        val ids = sizes.map { place(it, "Words") }
        style("Other")
        AppStart.settle()
        // Storing Other after the widgets were placed leaves all three on their first word.
        assertEquals(listOf("水", "水", "水"), ids.map { tap(it) })
    }
}
