/*
 * Robolectric tests of the upgrade screen as the Settings upgrade card opens it. Without the Play
 * Store no price loads and Continue finishes the screen without marking the user premium. After
 * that every free gate stays: the buy icon, the pro card, and the pro-topic dialog that stops a
 * Shopping reminder from being stored. Privacy and Terms both send a view intent for the policy
 * page, and Close finishes the screen. A stored premium flag disables Continue.
 */
package co.au.LearnJapanese.feature.payment

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.au.LearnJapanese.AppStart
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.feature.reminder.ReminderPage
import co.au.LearnJapanese.feature.setting.SettingsPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The payment screen as the Settings upgrade card opens it. */
    private fun payment(): PaymentActivity {
        // The click leaves the payment intent pending; `started()` hands it to `AppStart.start`.
        SettingsPage.click(SettingsPage.open(), R.id.tvLearn)
        return AppStart.start(SettingsPage.started()) as PaymentActivity
    }

    /**
     * Every click is followed by a settle, so dialogs and started intents can be checked right
     * after.
     */
    private fun PaymentActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppStart.settle()
    }

    @Test
    fun withoutThePlayStoreNoPriceShowsAndContinueBuysNothingThenEveryGateHolds() {
        val screen = payment()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.pricingLbl).visibility)
        screen.click(R.id.btnContinue)
        // Continue closes the screen, but nothing was bought, so the premium flag stays false.
        assertEquals(true to false, screen.isFinishing to SharedPrefApi(app).getBoolean("PREF_IS_PREMIUM"))

        val home = ReminderPage.open()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.imgBuyApp).visibility)
        assertEquals(View.VISIBLE, SettingsPage.container(home).requireView().findViewById<View>(R.id.layoutProVersion).visibility)
        ReminderPage.add(home, "Shopping")
        // Shopping is a pro topic, so adding it shows the gate and `stored()` stays empty.
        assertEquals(home.getString(R.string.ads_topic_lv3), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text)
        assertEquals(0, ReminderPage.stored().size)
    }

    @Test
    fun privacyAndTermsOpenThePolicyAndCloseLeaves() {
        val screen = payment()
        // Both buttons must lead to the same policy page.
        listOf(R.id.btnPolicy, R.id.btnTerm).forEach {
            screen.click(it)
            val link = SettingsPage.started()
            assertEquals(Intent.ACTION_VIEW to "https://policy.example/privacy-policy/", link.action to link.dataString)
        }
        screen.click(R.id.layoutClose)
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun aPaidUserCannotBuyAgain() {
        // Set before the screen is created, because the button state is checked straight after
        // start.
        SharedPrefApi(app).put("PREF_IS_PREMIUM", true)
        val button = AppStart.start(Intent(app, PaymentActivity::class.java)).findViewById<Button>(R.id.btnContinue)
        assertEquals(false to "Already purchased", button.isEnabled to button.text.toString())
    }
}
