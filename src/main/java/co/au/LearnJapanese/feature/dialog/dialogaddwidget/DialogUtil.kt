/*
 * Top-level helpers that build and show the app's modal dialogs from a Context. They cover two
 * paged guides (adding a widget and installing Japanese text-to-speech data), a confirm dialog,
 * three upgrade prompts that lead to the payment screen or to a caller's ads callback, and a
 * rate-or-feedback chain. Each call builds a new Dialog or AlertDialog, wires its buttons and
 * shows it. Between calls, the only shared state is the two caption lists and the "PREF_DID_RATE"
 * flag written through SharedPrefApi. askForTTSSeting leads into showUpdateLanguageDialog, and the
 * "No" button of askForRateDialog leads into askForMailDialog.
 */
package co.au.LearnJapanese.feature.dialog.dialogaddwidget

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.payment.PaymentActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Captions for the widget guide, looked up by pager position, so this list needs at least as many
 * entries as AddWidgetAdapter has pages, in the same order, or a swipe throws
 * IndexOutOfBoundsException.
 */
var addToWidget: ArrayList<String> = arrayListOf(
    "Step 1: Long-press your home screen and icon widget in the bottom corner",
    "Step 2: Scroll to Langwid App",
    "Step 3: Long press a widget to place it on your home screen",
    "Step 4: Select your widget",
    "Step 5: Enjoy!"
)

/**
 * A full-width sheet anchored to the bottom of the screen, with the caption in tvTitle and the
 * page dots in tabDots both following the ViewPager.
 */
fun showAddWidgetDialog(context: Context) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_how_to_add_widget)
    dialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    dialog.window?.setGravity(Gravity.BOTTOM)
    // Clearing the window background leaves only the layout's own background drawn behind the
    // content.
    dialog.window?.setBackgroundDrawable(null)

    val adapter = AddWidgetAdapter(context)
    dialog.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
    // setupWithViewPager makes one tab per adapter page, so the tabs act as position dots.
    dialog.findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(dialog.findViewById<ViewPager>(R.id.viewPager))
    dialog.findViewById<TabLayout>(R.id.tabDots).isEnabled = false
    dialog.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Swiping to page 2 shows addToWidget[2], the "Step 3" caption.
        override fun onPageSelected(position: Int) {
            dialog.findViewById<TextView>(R.id.tvTitle).text = addToWidget[position]
        }
    })
    dialog.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
    // ViewPager does not report the page it starts on through onPageSelected, so the first caption
    // is set by hand.
    dialog.findViewById<TextView>(R.id.tvTitle).text = addToWidget[0]

    dialog.findViewById<FrameLayout>(R.id.imgClose).safeClick {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Captions for the language guide, indexed by pager position 0 to 5. Positions 0 and 3 are the
 * pages whose button opens a system screen.
 */
var changeLanguage: ArrayList<String> = arrayListOf(
    "Step 1: Go to 'Google TTS Voice Data' by clicking button below. If your phone does not have Google TTS, please go step 4",
    "Step 2: Scroll to 'Japanese (Japan)' language",
    "Step 3: Download Japanese package then it's OK. Please restart Langwid app. Enjoy",
    "Step 4: Go to Text to speech setting then select prefered engine. Click button below",
    "Step 5: Enable Speech Services by Google. Then you can go back to step 1 to add Google Japanese package.",
    "Step 4: If you don't find Google Speech option, please go to Play Store and install 'Google tts'. Make sure it is enabled"
)

/**
 * The OK button runs event before dismissing, so if event throws, the dialog stays open. Cancel
 * only dismisses and never calls event.
 */
fun showYesNoDialog(context: Context, content: String, event: () -> Unit) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_yes_no)
    dialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    dialog.window?.setGravity(Gravity.CENTER)
    dialog.window?.setBackgroundDrawable(null)

    dialog.findViewById<TextView>(R.id.tvContent).text = content
    dialog.findViewById<TextView>(R.id.tvCancel).safeClick {
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.tvOK).safeClick {
        event()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * "Yes" opens the install guide, while "No" has an empty handler and only closes, since
 * AlertDialog buttons dismiss by default.
 */
fun askForTTSSeting(context: Context) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle("Audio not found")
    builder.setMessage("Your device does not support Japanese audio yet, do you want to learn how to enable it?")

    builder.setPositiveButton(android.R.string.yes) { dialog, which ->
        showUpdateLanguageDialog(context)
    }

    builder.setNegativeButton(android.R.string.no) { dialog, which ->
    }
    builder.show()
}

/**
 * Reuses the widget-guide layout, but with LanguageAdapter, its own heading and the action button,
 * which is shown from the start because page 0 is one of the two pages that use it.
 */
fun showUpdateLanguageDialog(context: Context) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_how_to_add_widget)
    dialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    dialog.window?.setGravity(Gravity.BOTTOM)
    dialog.window?.setBackgroundDrawable(null)

    val adapter = LanguageAdapter(context)
    dialog.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
    dialog.findViewById<TextView>(R.id.tvTitleDialog).text = "How to install language data"

    dialog.findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(dialog.findViewById<ViewPager>(R.id.viewPager))
    dialog.findViewById<TabLayout>(R.id.tabDots).isEnabled = false
    dialog.findViewById<Button>(R.id.btnButton).visibility = View.VISIBLE
    dialog.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Example: moving to position 3 sets the "Step 4: Go to Text to speech setting" caption
        // and shows the button, while position 1 or 2 hides it.
        override fun onPageSelected(position: Int) {
            dialog.findViewById<TextView>(R.id.tvTitle).text = changeLanguage[position]
            if (position == 0 || position == 3) {
                dialog.findViewById<Button>(R.id.btnButton).visibility = View.VISIBLE
            } else {
                dialog.findViewById<Button>(R.id.btnButton).visibility = View.GONE
            }
        }
    })

    // Step 1's button installs the voice data; step 4's opens the text-to-speech settings.
    dialog.findViewById<Button>(R.id.btnButton).safeClick {
        val packageManager: PackageManager = context.packageManager
        val intent = Intent()
        // The action is picked from the page shown at click time. Page 3 opens the TTS settings
        // screen, and any other page asks the engine to install voice data. Since the button is
        // visible only on pages 0 and 3, that other page is in practice page 0.
        intent.action = if (dialog.findViewById<ViewPager>(R.id.viewPager).currentItem == 3) "com.android.settings.TTS_SETTINGS" else TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
        // If no activity handles the intent, the click does nothing, which avoids
        // ActivityNotFoundException.
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            ContextCompat.startActivity(context, intent, null)
        }

    }
    dialog.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
    dialog.findViewById<TextView>(R.id.tvTitle).text = changeLanguage[0]

    dialog.findViewById<FrameLayout>(R.id.imgClose).safeClick {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Opens PaymentActivity rather than a dialog. All three upgrade prompts use this as their upgrade
 * step.
 */
fun showPaymentDialog(context: Context) {
    ContextCompat.startActivity(context, Intent(context, PaymentActivity::class.java), null)
}


/**
 * Uses the same layout as showUpgradeAdsDialog but replaces the body and button texts with string
 * resources. A tap outside the dialog does not close it. Each button dismisses the dialog before
 * it runs its follow-up, so the payment screen or the ads callback never appears under this
 * dialog.
 */
fun showUnlockFeatureDialog(context: Context, showRewardAds: () -> Unit) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_upgrade_with_ads)
    dialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    dialog.window?.setBackgroundDrawable(null)
    dialog.window?.setGravity(Gravity.CENTER)
    dialog.setCanceledOnTouchOutside(false)
    dialog.findViewById<TextView>(R.id.tvContent).text = context.getString(R.string.feature_lock_description)
    dialog.findViewById<TextView>(R.id.tvWatch).text = context.getString(R.string.unlock_feature)
    dialog.findViewById<TextView>(R.id.tvStudyTomorrow).text = context.getString(R.string.close)
    dialog.findViewById<TextView>(R.id.tvStudyTomorrow).safeClick {
        dialog.dismiss()
    }

    dialog.findViewById<TextView>(R.id.tvUpgrade).safeClick {
        dialog.dismiss()
        showPaymentDialog(context)
    }

    dialog.findViewById<TextView>(R.id.tvWatch).safeClick {
        dialog.dismiss()
        showRewardAds()
    }
    dialog.show()
}

/**
 * The upgrade prompt without an ads option. des becomes the body text, and the close and upgrade
 * buttons both dismiss first.
 */
fun showUpgradeDialog(context: Context, des: String) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_upgrade)
    dialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    dialog.window?.setBackgroundDrawable(null)
    dialog.window?.setGravity(Gravity.CENTER)
    dialog.setCanceledOnTouchOutside(false)
    dialog.findViewById<TextView>(R.id.tvContent).text = des

    dialog.findViewById<TextView>(R.id.tvClose).safeClick {
        dialog.dismiss()
    }

    dialog.findViewById<TextView>(R.id.tvUpgrade).safeClick {
        dialog.dismiss()
        showPaymentDialog(context)
    }
    dialog.show()
}

/**
 * Like showUnlockFeatureDialog, except that the body is the caller's des and the button labels
 * stay as the layout defines them. The watch button hands off to handleWatchAds once the dialog is
 * gone.
 */
fun showUpgradeAdsDialog(context: Context, des: String, handleWatchAds: () -> Unit) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_upgrade_with_ads)
    dialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    dialog.window?.setBackgroundDrawable(null)
    dialog.window?.setGravity(Gravity.CENTER)
    dialog.setCanceledOnTouchOutside(false)
    dialog.findViewById<TextView>(R.id.tvContent).text = des
    dialog.findViewById<TextView>(R.id.tvStudyTomorrow).safeClick {
        dialog.dismiss()
    }

    dialog.findViewById<TextView>(R.id.tvUpgrade).safeClick {
        dialog.dismiss()
        showPaymentDialog(context)
    }

    dialog.findViewById<TextView>(R.id.tvWatch).safeClick {
        dialog.dismiss()
        handleWatchAds()
    }
    dialog.show()
}

/**
 * Needs an Activity because launchReviewFlow must start from one. "Yes" requests Play's in-app
 * review.
 */
fun askForRateDialog(context: Activity) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle("Langwid")
    builder.setMessage("Thanks for using Langwid for a while, do you enjoy using it?")

    builder.setPositiveButton("Yes") { dialog, which ->
        val manager = ReviewManagerFactory.create(context)
        // If the request fails, nothing is stored, so PREF_DID_RATE stays unset and a caller that
        // checks it may ask again later. The flow reports completion whether or not Play actually
        // showed a review card.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // The review flow has finished; remember that the user was asked.
                    SharedPrefApi(context).put("PREF_DID_RATE", true)
                }
            }
        }

    }

    // "No" goes straight to the feedback-mail prompt.
    builder.setNegativeButton("No") { dialog, which ->
        askForMailDialog(context)
    }
    builder.show()
}

/**
 * A feedback prompt shown after the user says they do not enjoy the app.
 */
fun askForMailDialog(context: Context) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle("Oh! Sorry")
    builder.setMessage("Would you please send us feedback so we can improve app for you? ")

    builder.setPositiveButton(android.R.string.ok) { dialog, which ->

        SharedPrefApi(context).put("PREF_DID_RATE", true)
        val email = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare "mailto:" URI limits the handlers to email apps, and the
        // recipient and subject come from the extras.
        email.data = Uri.parse("mailto:")
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>("feedback@mail.example"))
        email.putExtra(Intent.EXTRA_SUBJECT, "Langwid - Learn Japanese widget")

        try {
            context.startActivity(email)
        } catch (ex: ActivityNotFoundException) {
            // No mail app available; nothing to do.
        }
    }

    // "No" closes the prompt without writing PREF_DID_RATE.
    builder.setNegativeButton(android.R.string.no) { dialog, which ->
    }
    builder.show()
}
