/*
 * Robolectric tests of the ad gates, for a case where no ad ever loads. The first test opens the
 * Shopping topic from the Learn tab and taps the first study card 15 times. Study is then opened
 * again, reaching the pro-topic dialog; Watch must close both dialogs and store no ad level. The
 * other two tests prime the start count and the time of the last interstitial, then switch a new
 * reminder off and on again. The time picker must still open, both when no ad loaded and when the
 * ad object cannot be shown.
 */
package co.au.LearnJapanese.feature.payment

import android.app.TimePickerDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.SharedPrefApiForAds
import co.au.LearnJapanese.feature.container.ContainerOneFragment
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.reminder.ReminderPage
import co.au.LearnJapanese.feature.setting.SettingsPage
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The ad stand-ins never load an ad, so only the app's own gates decide. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fifteenStudiedWordsOfAProTopicLeadToTheUpgradeOrWatchAdDialog() {
        val home = ReminderPage.open()
        home.findViewById<View>(R.id.menuLearnItem).performClick()
        // `single` throws unless exactly one Learn container fragment is attached.
        val learn = home.supportFragmentManager.fragments.filterIsInstance<ContainerOneFragment>().single()
        ReminderPage.clickText("Shopping", learn.requireView())
        // Builds the word list from the intent Home asked to start when Shopping was clicked.
        val list = AppStart.start(SettingsPage.started())
        AppStart.settle()
        list.findViewById<View>(R.id.btnStudy).performClick()
        AppStart.settle()
        val study = ShadowDialog.getLatestDialog()
        repeat(15) {
            // Each round taps whichever card is the first child of the list at that moment.
            study.findViewById<RecyclerView>(R.id.rcvWords).getChildAt(0).performClick()
            AppStart.settle()
        }
        study.findViewById<View>(R.id.imgClose).performClick()
        // Opening Study again after those cards must show the gate instead of cards.
        list.findViewById<View>(R.id.btnStudy).performClick()
        AppStart.settle()

        val gate = ShadowDialog.getLatestDialog()
        assertEquals(list.getString(R.string.ads_topic_lv3), gate.findViewById<TextView>(R.id.tvContent).text)
        gate.findViewById<View>(R.id.tvWatch).performClick()
        AppStart.settle()
        // Both dialogs are closed after Watch, even though no ad was shown.
        assertEquals(false to false, gate.isShowing to study.isShowing)
        // No ad was rewarded, so no ad level is stored.
        assertEquals(null, SharedPrefApiForAds(app).get("PREFS_ADS_LEVEL", Int::class.java))
    }

    /** Switches a new reminder on, an action behind an interstitial, and checks that its time picker shows. */
    private fun switchOnAReminder(setUp: (HomeActivity) -> Unit = {}) {
        val prefs = SharedPrefApi(app)
        // Set before Home opens: a second start, with the last interstitial shown a minute
        // earlier.
        prefs.put("PREF_STARTUP_COUNT", 2)
        prefs.put("PREF_LAST_TIME_SHOW_INTERSTITIAL_ADS", System.currentTimeMillis() - 60_000)
        val home = ReminderPage.open()
        setUp(home)
        ReminderPage.add(home, "Family")
        // A new reminder starts active, so the first touch switches it off and the second switches
        // it on, which must open the picker.
        ReminderPage.touchSwitch(home)
        ReminderPage.touchSwitch(home)
        assertTrue(ShadowDialog.getLatestDialog() is TimePickerDialog)
    }

    @Test
    fun anActionBehindAnInterstitialStillRunsWhenNoAdLoads() {
        switchOnAReminder()
        // The interstitial time was stamped within the last ten seconds, although no ad loaded.
        assertTrue(System.currentTimeMillis() - SharedPrefApi(app).get("PREF_LAST_TIME_SHOW_INTERSTITIAL_ADS", Long::class.java)!! < 10_000)
    }

    @Test
    fun anActionBehindAnInterstitialStillRunsWhenTheLoadedAdFailsToShow() {
        switchOnAReminder {
            // The non-public no-arg constructor gives an ad object that was never loaded; the
            // action behind it must still run.
            it.mInterstitialAd = InterstitialAd::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        }
    }
}
