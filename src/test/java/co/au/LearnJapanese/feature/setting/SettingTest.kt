package co.au.LearnJapanese.feature.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.feature.container.ContainerFiveFragment
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.addToWidget
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.changeLanguage
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opens the Settings page of Home as a later start does. */
object SettingsPage {
    /**
     * A getter, because this object outlives one test while Robolectric gives each test its own
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    fun open(): HomeActivity {
        SharedPrefApi(app).put("PREF_FIRST_TIME_IN_APP", true)
        // The cast fails if the launch lands on any other activity.
        val home = AppStart.launch() as HomeActivity
        home.findViewById<View>(R.id.menuSettingItem).performClick()
        AppStart.settle()
        return home
    }

    fun container(home: HomeActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<ContainerFiveFragment>().single()

    fun click(home: HomeActivity, id: Int) {
        // requireView throws if the container's view has not been created yet.
        container(home).requireView().findViewById<View>(id).performClick()
        AppStart.settle()
    }

    /**
     * nextStartedActivity removes the intent it returns. A null result fails on return, since the
     * declared type is a non-null Intent.
     */
    fun started(): Intent = shadowOf(app).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val page = SettingsPage

    private fun title(home: HomeActivity) = home.findViewById<TextView>(R.id.tvTitle).text.toString()

    @Test
    fun theSwitchesAreStoredAndShownAgainOnTheNextStart() {
        val home = page.open()
        page.click(home, R.id.switchSound)
        page.click(home, R.id.switchShowRomaji)
        val prefs = SharedPrefApi(app)
        // One click on each switch stores true, so both start off.
        assertEquals(true to true, prefs.getBoolean("PREF_AUTO_SOUND") to prefs.getBoolean("PREF_SHOW_ROMAJI"))
        // A second open launches a new Home, so the checked states must be read back from storage
        // rather than kept by the first activity.
        val view = page.container(page.open()).requireView()
        assertEquals(true to true, view.findViewById<SwitchCompat>(R.id.switchSound).isChecked to view.findViewById<SwitchCompat>(R.id.switchShowRomaji).isChecked)
    }

    @Test
    fun theUpgradeCardOpensThePaymentScreen() {
        val home = page.open()
        page.click(home, R.id.tvLearn)
        assertEquals(PaymentActivity::class.java.name, page.started().component!!.className)
    }

    @Test
    fun copyrightAndAboutUsOpenInThePageAndBackReturnsToSettings() {
        val home = page.open()
        page.click(home, R.id.layoutCopyRight)
        // Pairing fragment class with header title makes one assert cover both.
        assertEquals(CopyRightFragment::class.java to "Copyright", page.container(home).currentFragment!!.javaClass to title(home))
        // This path returns through the header's back arrow; the About page below returns through
        // the system back.
        home.findViewById<View>(R.id.imgBack).performClick()
        AppStart.settle()
        assertEquals(SettingFragment::class.java to "Settings", page.container(home).currentFragment!!.javaClass to title(home))

        page.click(home, R.id.layoutAbout)
        assertEquals(AboutUsFragment::class.java to "About us", page.container(home).currentFragment!!.javaClass to title(home))
        home.onBackPressed()
        AppStart.settle()
        assertEquals(SettingFragment::class.java to "Settings", page.container(home).currentFragment!!.javaClass to title(home))
    }

    @Test
    fun feedbackShareAndRateSendTheirIntents() {
        val home = page.open()
        page.click(home, R.id.layoutFeedBack)
        val mail = page.started()
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:", "feedback@app.example"),
            listOf(mail.action, mail.dataString, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()))
        page.click(home, R.id.layoutShare)
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does, so the
        // send intent is unwrapped first.
        val share = page.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(": https://app.example"))
        page.click(home, R.id.layoutRate)
        // Rate opens the store page for this package id.
        assertEquals("market://details?id=co.au.LearnJapanese", page.started().dataString)
    }

    @Test
    fun addWidgetAndInstallVoiceOpenTheirStepByStepDialogs() {
        val home = page.open()
        // Each row is paired with the list of step titles its dialog should page through.
        listOf(R.id.layoutAddWidget to addToWidget, R.id.layoutInstallVoice to changeLanguage).forEach { (row, steps) ->
            page.click(home, row)
            val dialog = ShadowDialog.getLatestDialog()
            val pager = dialog.findViewById<ViewPager>(R.id.viewPager)
            // The pager has one page per step.
            assertEquals(steps.size, pager.adapter!!.count)
            // Jumping to the last page must switch the dialog's title to the last step.
            pager.currentItem = steps.size - 1
            assertEquals(steps.last(), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
            dialog.findViewById<View>(R.id.imgClose).performClick()
            // The close icon dismisses the dialog.
            assertEquals(false, dialog.isShowing)
        }
        // After the loop the latest dialog is the install-voice one, whose header is checked.
        assertEquals("How to install language data", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitleDialog).text)
    }
}
