/*
 * Builds the settings screen. initView reads the auto-sound and romaji flags from shared
 * preferences into two switches and hides the upgrade card for premium users. handleEvent attaches
 * the handlers: each toggle writes straight back to the same preference key, and each row opens a
 * dialog, a child screen in the parent fragment's container, or another app through an intent.
 */
package co.au.LearnJapanese.feature.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showAddWidgetDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showPaymentDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUpdateLanguageDialog
import co.au.LearnJapanese.feature.home.HomeActivity

class SettingFragment : BaseFragment() {

    companion object {

        private val EMAIL = arrayOf("feedback@app.example")
        private const val SUBJECT = "Langwid - Learn Japanese widget"

        fun newInstance() = SettingFragment()
    }

    /**
     * These fields hold only the values read in initView; switch changes are written to
     * preferences, not to these fields.
     */
    private var autoSound = false
    private var showRomaji = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun initView() {
        super.initView()
        autoSound = sharedPrefApi.getBoolean("PREF_AUTO_SOUND")
        showRomaji = sharedPrefApi.getBoolean("PREF_SHOW_ROMAJI")
        requireView().findViewById<SwitchCompat>(R.id.switchSound).isChecked = autoSound
        requireView().findViewById<SwitchCompat>(R.id.switchShowRomaji).isChecked = showRomaji
        requireView().findViewById<CardView>(R.id.layoutProVersion).visibility =
            if (isPremium()) View.GONE else View.VISIBLE
    }

    override fun handleEvent() {
        super.handleEvent()

        requireView().findViewById<View>(R.id.tvLearn)
            .safeClick {
                showPaymentDialog(requireContext())
            }

        requireView().findViewById<SwitchCompat>(R.id.switchSound)
            .setOnCheckedChangeListener { _, isChecked ->
                sharedPrefApi.put("PREF_AUTO_SOUND", isChecked)
            }

        requireView().findViewById<SwitchCompat>(R.id.switchShowRomaji)
            .setOnCheckedChangeListener { _, isChecked ->
                sharedPrefApi.put("PREF_SHOW_ROMAJI", isChecked)
            }

        requireView().findViewById<View>(R.id.layoutCopyRight).safeClick {
            // The new screen goes into the parent fragment's flContainer, which is why the child
            // screens pop themselves through requireParentFragment in their back handlers.
            navigator.replaceChildFragmentWithPopAnimation(
                requireParentFragment(),
                R.id.flContainer, CopyRightFragment.newInstance(), "", true
            )
        }

        requireView().findViewById<View>(R.id.layoutAbout).safeClick {
            navigator.replaceChildFragmentWithPopAnimation(
                requireParentFragment(),
                R.id.flContainer, AboutUsFragment.newInstance(), "", true
            )
        }

        requireView().findViewById<View>(R.id.layoutFeedBack).safeClick {
            sendFeedback()
        }
        requireView().findViewById<View>(R.id.layoutAddWidget).safeClick {
            showAddWidgetDialog(requireContext())
        }

        requireView().findViewById<View>(R.id.layoutShare).safeClick {
            context?.packageName
            // ACTION_SEND with a plain-text type lets any app that accepts text take the share.
            // The chooser makes the user pick a target each time and is given an empty title.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            val shareBody = getString(R.string.share_app_message)
            val shareSub = "Langwid"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
            // The link is appended to the resource message with no separator, so any space before
            // it must come from the string resource itself.
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                shareBody + "https://app.example"
            )
            startActivity(
                Intent.createChooser(
                    sharingIntent,
                    ""
                )
            )
        }
        requireView().findViewById<View>(R.id.layoutRate).safeClick {
            // context is nullable here, and a Kotlin string template renders null as the text
            // "null" inside both URIs.
            val appPackageName = context?.packageName
            // Tries the store app's market scheme first; if no activity handles it, the catch
            // falls back to the web store page so a browser can open it.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,

                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        requireView().findViewById<View>(R.id.layoutInstallVoice).safeClick {
            showUpdateLanguageDialog(requireContext())
        }

        requireView().findViewById<View>(R.id.layoutInstallVoice).safeClick {
            showUpdateLanguageDialog(requireContext())
        }

    }

    /**
     * The title is reset on every resume, so it comes back after a child screen has changed it.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as HomeActivity).setTitleBar("Settings")
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps, and the extras
     * prefill the recipient array and the subject.
     */
    private fun sendFeedback() {
         val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, EMAIL)
            putExtra(Intent.EXTRA_SUBJECT, SUBJECT)
        }
        // If no email app is installed, the exception is swallowed and the tap does nothing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No e-mail app available; nothing to do.
        }
    }

    override fun onBackPressedCallback() {

    }


}
