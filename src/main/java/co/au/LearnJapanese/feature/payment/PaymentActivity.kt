/*
 * Shows a purchase screen for a lifetime premium upgrade and starts the purchase through the
 * shared PaymentManager instance. On creation it reads a close-after-purchase flag from the
 * launching Intent. It then sets the price label and button state from the stored premium flag and
 * the loaded product detail, and wires the buttons. A purchase result comes back through a
 * callback, is moved onto the UI thread, and is shown in a dialog whose OK button may close the
 * screen.
 */
package co.au.LearnJapanese.feature.payment

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseActivity
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.utils.PaymentManager
import kotlinx.android.synthetic.main.dialog_payment.*

class PaymentActivity : BaseActivity() {

    // Set once in onCreate; when true, pressing OK on the result dialog leaves the screen, whether
    // the purchase succeeded or failed.
    var shouldClose : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment)
        shouldClose = intent.getBooleanExtra("PAYMENT_SHOULD_CLOSE_ONCE_COMPLETED", false)

        initData()
        handleEvent()
    }

    private fun handleEvent() {
        btnContinue.safeClick {
            // Without a loaded product detail there is nothing to buy, so the button just leaves
            // the screen instead of starting a purchase.
            if (PaymentManager.instance.productDetail != null) {
                PaymentManager.instance.purchaseProduct(this) { success, errorMessage ->
                    runOnUiThread {
                        if (success) {
                            showResultDialog("Payment success, thank you")
                        } else {
                            showResultDialog("Payment error " + errorMessage)
                        }
                    }
                }
            } else {
                onBackPressed()
            }
        }
        layoutClose.safeClick {
            onBackPressed()
        }
        btnUpgradeLater.safeClick {
            onBackPressed()
        }

        btnPolicy.safeClick {
            showPolicy()
        }

        btnTerm.safeClick {
            showPolicy()
        }
    }

    private fun showPolicy() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://policy.example/privacy-policy/")

        startActivity(intent)
    }

    private fun initData() {
        val sharedPref = SharedPrefApi(this)
        val isPremium = sharedPref.getBoolean("PREF_IS_PREMIUM")

        // The stored premium flag takes priority over product detail: the button is disabled and
        // the price hidden even when a price is known.
        if (isPremium) {
            btnContinue.isEnabled = false
            pricingLbl.visibility = View.GONE
            btnContinue.text = "Already purchased"
        } else {
            btnContinue.isEnabled = true

            if (PaymentManager.instance.productDetail != null) {
                pricingLbl.visibility = View.VISIBLE
                pricingLbl.text = "Lifetime purchase: " + PaymentManager.instance.productDetail?.price
            } else {
                pricingLbl.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        navigator.finishActivity(this)
        super.onBackPressed()
    }

    fun showResultDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle("Purchase")
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, whichButton ->
                if (shouldClose) onBackPressed()
            }.show()
    }
}
