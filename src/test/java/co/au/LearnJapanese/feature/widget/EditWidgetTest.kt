/*
 * Tests EditWidgetActivity through WidgetSteps, whose create, click, row, dialog, texts and save
 * calls drive the editor. The first test uses a free user. It checks the three preview sizes and
 * that a locked theme opens payment and blocks saving. It checks that the theme and grammar lists
 * keep their counts when rebuilt. It also covers the customize and topic pages with their locked
 * extras, and the fields of the saved widget. The second test repeats page changes after a
 * recreation. The third uses a paid user. It applies each extra, checks the saved style, and
 * checks that closing an edit without saving leaves the stored widget unchanged.
 */
package co.au.LearnJapanese.feature.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.helper.color.parseSafeColor
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.editwidget.customize.themes.WidgetThemeFragment
import co.au.LearnJapanese.feature.home.learn.grammar.GrammarFragment
import co.au.LearnJapanese.feature.listword.tap
import co.au.LearnJapanese.feature.payment.PaymentActivity
import co.au.LearnJapanese.model.TopicData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class EditWidgetTest {
    @Before
    fun workManager() = WidgetSteps.startWorkManager()

    /**
     * Returns null when the background is not a plain ColorDrawable, as with a gradient or a
     * bitmap.
     */
    private fun Activity.colour(id: Int) = (findViewById<View>(id).background as? ColorDrawable)?.color

    /**
     * A locked control shows the lock description, and tvStudyTomorrow dismisses it without
     * changing anything.
     */
    private fun locked(button: View) = with(WidgetSteps) {
        click(button)
        assertTrue(texts().contains(app.getString(R.string.feature_lock_description)))
        click(dialog().findViewById(R.id.tvStudyTomorrow))
    }

    @Test
    fun aFreeUserPreviewsPicksThemesCustomizesAndSaves() = with(WidgetSteps) {
        val create = create(widgetPage().second)
        // The topic passed to the editor decides which word every preview size shows first.
        val first = create.getParcelableExtra<TopicData>("BUNDLE_TOPIC_DATA")!!.data.first().word
        val editor = AppStart.start(create)
        fun text(id: Int) = editor.findViewById<TextView>(id).text.toString()
        assertEquals(first, text(R.id.tvSmallWdWord))
        assertEquals(first, text(R.id.tvMedWdWord))
        click(editor.findViewById(R.id.tvLargeWidget))
        assertTrue(editor.findViewById<View>(R.id.contentLargeWidget).isShown)
        assertEquals(first, text(R.id.tvBigWdWord))

        val themes = editor.findViewById<RecyclerView>(R.id.rcvTheme)
        assertFalse(row(themes, 0).findViewById<View>(R.id.imgLock).isShown)
        // Row 4 is locked for a free user; the paid test saves it as "Golden".
        val golden = row(themes, 4)
        assertTrue(golden.findViewById<View>(R.id.imgLock).isShown)
        click(golden)
        assertEquals(PaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Saving with a locked theme selected is refused with the upgrade message, and the editor
        // stays open.
        save(editor, stored = false)
        assertTrue(texts().contains(app.getString(R.string.theme_upgrade)))
        assertFalse(editor.isFinishing)
        click(dialog().findViewById(R.id.tvClose))
        // Going back to the free first theme lets the final save succeed.
        click(row(themes, 0))
        // the theme page lists each theme once, also when its view is built again
        val count = themes.adapter!!.itemCount
        val themePage = FragmentManager.findFragment<WidgetThemeFragment>(themes)
        // Detaching and attaching rebuilds the fragment's view, which must not add the themes a
        // second time.
        themePage.parentFragmentManager.beginTransaction().detach(themePage).commitNow()
        themePage.parentFragmentManager.beginTransaction().attach(themePage).commitNow()
        assertEquals(count, themePage.requireView().findViewById<RecyclerView>(R.id.rcvTheme).adapter!!.itemCount)

        click(editor.findViewById(R.id.tvCustomize))
        click(editor.findViewById(R.id.layoutBackground))
        val background = dialog()
        click(row(background.findViewById(R.id.rcvColor)))
        // Picking the first palette colour sets it as the small preview's background.
        assertEquals(0xFFEB5040.toInt(), editor.colour(R.id.widgetSmallLayout))
        listOf(R.id.imgSelectColor, R.id.tvTransparent, R.id.tvUpload).forEach { locked(background.findViewById(it)) }
        locked(row(background.findViewById(R.id.rcvGradient)))
        click(background.findViewById(R.id.tvDone))
        click(editor.findViewById(R.id.layoutTextSetting))
        val textSetting = dialog()
        textSetting.findViewById<SeekBar>(R.id.seekbar).apply {
            // Setting progress does not reach onStopTrackingTouch, so it is called by hand below,
            // as a finished drag would.
            progress = 47
            shadowOf(this).onSeekBarChangeListener.onStopTrackingTouch(this)
        }
        assertEquals(0x66000000, editor.colour(R.id.layoutWDSmallText))
        click(textSetting.findViewById(R.id.tvTop))
        // Gravity TOP hides the small preview's top spacer.
        assertFalse(editor.findViewById<View>(R.id.viewSmallTop).isShown)
        click(row(textSetting.findViewById(R.id.rcvTextColor)))
        assertEquals(0xFFEB5040.toInt(), editor.findViewById<TextView>(R.id.tvSmallWdWord).currentTextColor)
        locked(textSetting.findViewById(R.id.imgTextColorSelector))
        click(textSetting.findViewById(R.id.tvDone))
        locked(editor.findViewById(R.id.layoutFont))

        click(editor.findViewById(R.id.tvTopic))
        click(editor.findViewById(R.id.layoutWidgetName))
        dialog().findViewById<EditText>(R.id.edtInput).setText("Kitchen")
        click(dialog().findViewById(R.id.tvOK))
        assertEquals("Kitchen", text(R.id.tvTitle))
        click(editor.findViewById(R.id.layoutSelectTopic))
        // the picker's Grammar page lists its topics once, also when its view is built again
        tap(dialog().window!!.decorView, "Grammar")
        // The picker's GrammarFragment is looked up in the editor's own fragment manager.
        val grammar = (editor as EditWidgetActivity).supportFragmentManager.fragments.filterIsInstance<GrammarFragment>().single()
        grammar.parentFragmentManager.beginTransaction().detach(grammar).commitNow()
        grammar.parentFragmentManager.beginTransaction().attach(grammar).commitNow()
        AppStart.settle()
        // The Grammar page lists five topics after its view is rebuilt.
        assertEquals(5, grammar.requireView().findViewById<RecyclerView>(R.id.rcvGrammar).adapter!!.itemCount)
        tap(dialog().window!!.decorView, "Topics")
        AppStart.settle()
        // The first row of rcvTopics holds a nested rcvTopic, whose second row is the food topic.
        click(row(row(dialog().findViewById(R.id.rcvTopics)).findViewById(R.id.rcvTopic), 1))
        assertEquals("Daily Life: Food and Drink", text(R.id.tvTopicTitle))
        // The first stored word of topic 54 is what the preview must show after the switch.
        val food = WordRepository.getAllWords().blockingFirst().first { it.topic_id == "54" }.word
        assertEquals(food, text(R.id.tvSmallWdWord))
        locked(editor.findViewById(R.id.layoutWidgetRefresh))

        save(editor)
        val saved = WordRepository.getAllWidget().blockingFirst().single()
        // The saved widget keeps each choice made above, including the free theme picked back and
        // gravity TOP.
        assertEquals(listOf("Kitchen", "Food and Drink", "Default", "TOP", "eb5040", "Every 30 minutes"),
            listOf(saved.widgetName, saved.topic!!.name, saved.themeName, saved.gravity, saved.textColor, saved.timeRefresh))
        assertEquals(listOf(0xFFEB5040.toInt(), 40, food), listOf(saved.backgroundColor, saved.opacity, saved.listWord!!.first().word))
        // hardware Back closes the editor as its X does
        assertTrue(AppStart.start(create).apply { onBackPressed() }.isFinishing)
    }

    @Test
    fun afterARotationThePagesStillChangeThePreview() = with(WidgetSteps) {
        // The editor is recreated right after setup, and get returns the new instance.
        val editor = Robolectric.buildActivity(EditWidgetActivity::class.java, create(widgetPage().second)).setup().recreate().get()
        AppStart.settle()
        click(row(editor.findViewById(R.id.rcvTheme), 1))
        // The preview's word colour must equal the chosen theme's parsed textColor.
        assertEquals(editor.widgetData!!.textColor!!.parseSafeColor(), editor.findViewById<TextView>(R.id.tvSmallWdWord).currentTextColor)
        click(editor.findViewById(R.id.tvCustomize))
        click(editor.findViewById(R.id.layoutTextSetting))
        click(dialog().findViewById(R.id.tvTop))
        assertFalse(editor.findViewById<View>(R.id.viewSmallTop).isShown)
    }

    @Test
    fun aPaidUserUsesTheExtrasAndClosingLeavesTheStyleAsSaved() = with(WidgetSteps) {
        SharedPrefApi(app).put("PREF_IS_PREMIUM", true)
        val page = widgetPage().second
        val editor = AppStart.start(create(page))
        click(row(editor.findViewById(R.id.rcvTheme), 4))
        // For a paid user, the same row opens no payment screen.
        assertNull(shadowOf(app).nextStartedActivity)

        click(editor.findViewById(R.id.tvCustomize))
        click(editor.findViewById(R.id.layoutBackground))
        val background = dialog()
        click(background.findViewById(R.id.imgSelectColor))
        click((dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(0xFFFFFFFF.toInt(), editor.colour(R.id.widgetSmallLayout))
        click(background.findViewById(R.id.tvTransparent))
        // Transparent gives a colour of 0.
        assertEquals(0, editor.colour(R.id.widgetSmallLayout))
        click(row(background.findViewById(R.id.rcvGradient)))
        // A gradient replaces the plain colour, so colour would return null here.
        assertTrue(editor.findViewById<View>(R.id.widgetSmallLayout).background is GradientDrawable)
        click(background.findViewById(R.id.tvUpload))
        val pick = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The supplier serves a 40 by 30 PNG for the picked URI, and the result below hands that
        // URI back to the editor.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png.toByteArray()) }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        AppStart.settle()
        // The preview shows the decoded photo, 40 wide.
        assertEquals(40, (editor.findViewById<ImageView>(R.id.widgetSmallLayout).drawable as BitmapDrawable).bitmap.width)
        click(background.findViewById(R.id.tvDone))

        click(editor.findViewById(R.id.layoutFont))
        val font = row(dialog().findViewById(R.id.rcvFont))
        click(font)
        click(editor.findViewById(R.id.layoutTextSetting))
        click(dialog().findViewById(R.id.imgTextColorSelector))
        click((dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        click(editor.findViewById(R.id.tvTopic))
        click(editor.findViewById(R.id.layoutWidgetRefresh))
        click(dialog().findViewById(R.id.tv5min))
        assertEquals("Every 5 minutes", editor.findViewById<TextView>(R.id.tvRefreshTime).text)
        save(editor)
        val saved = WordRepository.getAllWidget().blockingFirst().single()
        // The photo was applied last, so gradient and background colour are saved as null.
        assertEquals(listOf("Golden", null, null, font.findViewById<TextView>(R.id.tvTextFont).text, "FFFFFFFF", "Every 5 minutes"),
            listOf(saved.themeName, saved.gradient, saved.backgroundColor, saved.textFont, saved.textColor, saved.timeRefresh))
        // The saved photo bytes decode to the same 40-wide image.
        assertEquals(40, android.graphics.BitmapFactory.decodeByteArray(saved.photos, 0, saved.photos!!.size).width)

        // Tapping the saved widget's row opens the editor for it.
        click(row(page.findViewById(R.id.rcvWidget)))
        val edit = AppStart.start(shadowOf(app).nextStartedActivity)
        click(edit.findViewById(R.id.tvTopic))
        click(edit.findViewById(R.id.layoutWidgetName))
        dialog().findViewById<EditText>(R.id.edtInput).setText("Kitchen")
        click(dialog().findViewById(R.id.tvOK))
        click(edit.findViewById(R.id.imgClose))
        assertTrue(edit.isFinishing)
        // Closing with X after a rename returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).resultCode)
        // The stored name stays as it was, not the unsaved rename.
        assertEquals("Widget_#1", WordRepository.getAllWidget().blockingFirst().single().widgetName)
        click(page.findViewById(R.id.btnAddReminder))
        // The page's add-reminder button asks for a topic.
        assertTrue(texts().contains("Select topic"))
    }
}
