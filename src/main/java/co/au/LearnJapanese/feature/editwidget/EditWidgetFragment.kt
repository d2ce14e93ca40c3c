/*
 * Builds live previews of a word widget in small, medium and large sizes and styles them from the
 * WidgetData held by the hosting EditWidgetActivity. A non-swipeable pager holds theme, customize
 * and topic pages whose callbacks re-read the activity's widgetData and re-run only the affected
 * styling step on every preview view. updateTheme runs all steps, and updateBackground applies
 * gradient, named image, photo and then solid color, so a later non-null source covers an earlier
 * one. Saving inserts the widget through WordRepository and, for an existing widget, queues one
 * refresh job per size before closing the activity. The host must be EditWidgetActivity with
 * non-null widgetData whose listWord has at least one word.
 */
package co.au.LearnJapanese.feature.editwidget

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.replaceValid
import co.au.LearnJapanese.extention.helper.color.parseSafeColor
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.handleGoneVisibility
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUpgradeDialog
import co.au.LearnJapanese.feature.editwidget.customize.EditWidgetViewPager
import co.au.LearnJapanese.feature.editwidget.customize.opacityResource
import co.au.LearnJapanese.feature.editwidget.customize.staticGradientColor
import co.au.LearnJapanese.feature.editwidget.customize.widgetBackground
import co.au.LearnJapanese.feature.editwidget.customize.widgetThemesFont
import co.au.LearnJapanese.feature.editwidget.customize.customize.WidgetCustomizeFragment
import co.au.LearnJapanese.feature.editwidget.customize.themes.WidgetThemeFragment
import co.au.LearnJapanese.feature.editwidget.customize.topics.WidgetTopicsFragment
import co.au.LearnJapanese.feature.editwidget.customize.worker.UpdateWidgetBig
import co.au.LearnJapanese.feature.editwidget.customize.worker.UpdateWidgetMedium
import co.au.LearnJapanese.feature.editwidget.customize.worker.UpdateWidgetSmall
import co.au.LearnJapanese.model.WidgetData
import co.au.LearnJapanese.model.WidgetTheme
import co.au.LearnJapanese.model.WordStudy

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_edit_widget.*

@LayoutId(R.layout.fragment_edit_widget)
class EditWidgetFragment : BaseFragment() {
    // Adapter for the three pages, built once in initViewPager.
    private lateinit var editWidgetViewPager: EditWidgetViewPager
    // Reference taken from the activity in initView; it drives the first styling pass and is the
    // object passed to insertWidget on save, while page callbacks read the activity's value
    // instead.
    private var widgetData: WidgetData? = null
    // Styles the previews before building the pager, then shows the first word; a null widgetData
    // or listWord throws at the !!, and an empty listWord makes first() throw
    // NoSuchElementException.
    override fun initView() {
        super.initView()
        widgetData = (requireActivity() as EditWidgetActivity).widgetData
        widgetData?.let {
            updateTheme(it)
        }
        initViewPager()
        injectData(widgetData!!.listWord!!.first())
        tvTitle.text = widgetData?.widgetName ?: ""
        // Only the medium and large previews have a romaji view, so the small one is unaffected by
        // this preference.
        val isRomaji = sharedPrefApi.getBoolean("PREF_SHOW_ROMAJI")
        tvMedWdRomaji.visibility = if (isRomaji) View.VISIBLE else View.GONE
        tvBigWDRomaji.visibility = if (isRomaji) View.VISIBLE else View.GONE
    }

    override fun handleEvent() {
        super.handleEvent()
        // Marks the Theme label selected at start so the tab state matches pager page 0.
        tabBarClickEvent(tvTheme)
        imgClose.safeClick({ onBackPressedCallback() })
        tvSmallMedium.safeClick({ handleShowContent(true) })
        tvLargeWidget.safeClick({ handleShowContent(false) })

        tvTheme.safeClick({ tabBarClickEvent(it) })
        tvCustomize.safeClick({ tabBarClickEvent(it) })
        tvTopic.safeClick({ tabBarClickEvent(it) })

        tvSave.safeClick({ createNewWidget() })
    }

    // Fills every preview with one word; most fields go through replaceValid, but the small and
    // large word views get data.word unchanged. It also switches back to the small/medium view, so
    // picking a topic always shows that preview.
    private fun injectData(data: WordStudy) {
        handleShowContent(true)
        tvSmallWdWord.text = data.word
        // The !! throws when the word has no hiragana; an empty result skips the three hiragana
        // views, leaving whatever text they held before, for example from the previous topic's
        // word.
        val hiragana = data.hiragana?.replaceValid()!!
        if (hiragana.isNotEmpty()) {
            tvSmallWdHiragana.text = "[$hiragana]"
            tvMedWdHiragana.text = "[$hiragana]"
            tvBigWDHiragana.text = "[$hiragana]"
        }
        tvSmallWdMeaning.text = data.meaning?.replaceValid()

        tvMedWdWord.text = data.word?.replaceValid()
        tvMedWdRomaji.text = data.romaji?.replaceValid()
        tvMedWdMeaning.text = data.meaning?.replaceValid()

        tvBigWdWord.text = data.word
        tvBigWDRomaji.text = data.romaji?.replaceValid()
        tvBigWDMeaning.text = data.meaning?.replaceValid()
        tvBigWdTrans.text = data.trans1?.replaceValid()
        tvBigExplain.text = data.explain1?.replaceValid()
    }

    // The two containers receive opposite flags, and the active label is colored east_bay while
    // the other gets doveGray.
    private fun handleShowContent(isSmallType: Boolean) {
        contentSmallMedium.handleGoneVisibility(isSmallType)
        contentLargeWidget.handleGoneVisibility(!isSmallType)
        tvSmallMedium.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isSmallType) R.color.east_bay else R.color.doveGray
            )
        )
        tvLargeWidget.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isSmallType) R.color.doveGray else R.color.east_bay
            )
        )
    }

    // Page order is 0 theme, 1 customize, 2 topics, and tabBarClickEvent relies on these indices.
    // Each listener re-reads the activity's widgetData with !! and re-applies only the part that
    // changed.
    private fun initViewPager() {
        val listFragment: ArrayList<Fragment> = ArrayList()
        listFragment.add(
            WidgetThemeFragment.newInstance(object : WidgetThemeFragment.ThemeClickListener {
                // The clicked theme argument is not used; the whole style is re-applied from the
                // activity's widgetData, so the page must have stored the theme there before
                // calling back.
                override fun onItemClick(theme: WidgetTheme) {
                    val widgetData = (requireActivity() as EditWidgetActivity).widgetData!!
                    updateTheme(widgetData)
                }
            })
        )

        listFragment.add(WidgetCustomizeFragment.newInstance(object : WidgetCustomizeFragment.WidgetCustomizeListener {
            override fun onUpdateBackgroundColor() {
                val widgetData = (requireActivity() as EditWidgetActivity).widgetData!!
                updateBackground(widgetData)
            }

            override fun onUpdateTextColor() {
                val widgetData = (requireActivity() as EditWidgetActivity).widgetData!!
                updateTextColor(widgetData)
            }

            override fun onUpdateOpacity() {
                val widgetData = (requireActivity() as EditWidgetActivity).widgetData!!
                updateOpacity(widgetData)
            }

            override fun onUpdateGravity() {
                val widgetData = (requireActivity() as EditWidgetActivity).widgetData!!
                updateGravity(widgetData)
            }

            override fun onUpdateTextFont() {
                val widgetData = (requireActivity() as EditWidgetActivity).widgetData!!
                updateTextFont(widgetData)
            }

            // Photo and gradient changes re-run the full background chain because the four
            // background sources override each other in a fixed order.
            override fun onUpdatePhoto() {
                val widgetData = (requireActivity() as EditWidgetActivity).widgetData!!
                updateBackground(widgetData)
            }

            override fun onUpdateGradient() {
                val widgetData = (requireActivity() as EditWidgetActivity).widgetData!!
                updateBackground(widgetData)
            }

        }))
        listFragment.add(WidgetTopicsFragment.newInstance(object :
            WidgetTopicsFragment.TopicClickListener {
            // Re-fills the previews with the first word of the newly chosen topic, with the same
            // empty-list and null rules as initView.
            override fun onChangedTopic() {
                injectData((requireActivity() as EditWidgetActivity).widgetData!!.listWord!!.first())
            }

            override fun onChangedTimeRefresh() {
            }

            override fun onChangedWidgetName() {
                tvTitle.text = (requireActivity() as EditWidgetActivity).widgetData?.widgetName
            }
        }))
        editWidgetViewPager =
            EditWidgetViewPager(listFragment, childFragmentManager, lifecycle)
        view_pager.adapter = editWidgetViewPager
        view_pager.setCurrentItem(0, false)
        // Swiping is off, so pages change only through the tab labels.
        view_pager.isUserInputEnabled = false
    }

    // The color string is the opacityResource entry for the opacity key followed by opacityColor;
    // a key missing from the map adds an empty prefix. The same color goes behind the text block
    // of each size.
    private fun updateOpacity(widgetData: WidgetData) {
        widgetData.opacity?.let { opacity ->
            val color = opacityResource[widgetData.opacity].orEmpty() + widgetData.opacityColor
            layoutWDSmallText.setBackgroundColor(color.parseSafeColor())
            layoutWdMedText.setBackgroundColor(color.parseSafeColor())
            layoutBidWdText.setBackgroundColor(color.parseSafeColor())
        }
    }

    // TOP hides the three top views and shows the three bottom ones, BOTTOM does the reverse and
    // CENTER shows all six; a null or any other value leaves visibility unchanged.
    private fun updateGravity(widgetData: WidgetData) {
        widgetData.gravity?.let { gravity ->
            when (gravity) {
                "TOP" -> {
                    viewSmallTop.visibility = View.GONE
                    viewMedTop.visibility = View.GONE
                    viewBigTop.visibility = View.GONE

                    viewSmallBot.visibility = View.VISIBLE
                    viewMedBot.visibility = View.VISIBLE
                    viewBigBot.visibility = View.VISIBLE
                }
                "BOTTOM" -> {
                    viewSmallTop.visibility = View.VISIBLE
                    viewMedTop.visibility = View.VISIBLE
                    viewBigTop.visibility = View.VISIBLE

                    viewSmallBot.visibility = View.GONE
                    viewMedBot.visibility = View.GONE
                    viewBigBot.visibility = View.GONE
                }
                "CENTER" -> {
                    viewSmallTop.visibility = View.VISIBLE
                    viewMedTop.visibility = View.VISIBLE
                    viewBigTop.visibility = View.VISIBLE

                    viewSmallBot.visibility = View.VISIBLE
                    viewMedBot.visibility = View.VISIBLE
                    viewBigBot.visibility = View.VISIBLE
                }
            }
        }
    }

    // Clears shadows and shaders on all thirteen text views first so a Golden or Neon effect from
    // a previous theme does not linger. An explicit textColor then wins; only when it is null do
    // the Golden and Neon effects apply, and other themes keep each view's current text color.
    private fun updateTextColor(widgetData: WidgetData) {
        resetTextColor(tvSmallWdWord)
        resetTextColor(tvSmallWdHiragana)
        resetTextColor(tvSmallWdMeaning)
        resetTextColor(tvMedWdWord)
        resetTextColor(tvMedWdRomaji)
        resetTextColor(tvMedWdHiragana)
        resetTextColor(tvMedWdMeaning)
        resetTextColor(tvBigWdWord)
        resetTextColor(tvBigWDHiragana)
        resetTextColor(tvBigWDRomaji)
        resetTextColor(tvBigWDMeaning)
        resetTextColor(tvBigWdTrans)
        resetTextColor(tvBigExplain)

        widgetData.textColor?.let {
            tvSmallWdWord.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvSmallWdHiragana.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvSmallWdMeaning.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())

            tvMedWdWord.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvMedWdRomaji.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvMedWdHiragana.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvMedWdMeaning.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())

            tvBigWdWord.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvBigWDHiragana.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvBigWDRomaji.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvBigWDMeaning.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvBigWdTrans.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvBigExplain.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
            tvBigExplain.setTextColor(widgetData.textColor.orEmpty().parseSafeColor())
        } ?: kotlin.run {
            // Theme names are compared exactly, so a differently cased name gets no effect.
            if (widgetData.themeName == "Golden") {
                setGradientGoldenType(tvSmallWdWord)
                setGradientGoldenType(tvSmallWdHiragana)
                setGradientGoldenType(tvSmallWdMeaning)
                setGradientGoldenType(tvMedWdWord)
                setGradientGoldenType(tvMedWdRomaji)
                setGradientGoldenType(tvMedWdHiragana)
                setGradientGoldenType(tvMedWdMeaning)
                setGradientGoldenType(tvBigWdWord)
                setGradientGoldenType(tvBigWDHiragana)
                setGradientGoldenType(tvBigWDRomaji)
                setGradientGoldenType(tvBigWDMeaning)
                setGradientGoldenType(tvBigWdTrans)
                setGradientGoldenType(tvBigExplain)
            }
            if (widgetData.themeName == "Neon") {
                setShadowTextview(tvSmallWdWord)
                setShadowTextview(tvSmallWdHiragana)
                setShadowTextview(tvSmallWdMeaning)
                setShadowTextview(tvMedWdWord)
                setShadowTextview(tvMedWdRomaji)
                setShadowTextview(tvMedWdHiragana)
                setShadowTextview(tvMedWdMeaning)
                setShadowTextview(tvBigWdWord)
                setShadowTextview(tvBigWDHiragana)
                setShadowTextview(tvBigWDRomaji)
                setShadowTextview(tvBigWDMeaning)
                setShadowTextview(tvBigWdTrans)
                setShadowTextview(tvBigExplain)
            }
        }
    }

    // Setting image resource 0 removes any image so the solid color behind it shows; as the last
    // step of updateBackground it overrides gradient, named image and photo.
    private fun updateBackgroundColor(widgetData: WidgetData) {
        widgetData.backgroundColor?.let {
            widgetSmallLayout.setImageResource(0)
            widgetMedLayout.setImageResource(0)
            widgetBigLayout.setImageResource(0)
            widgetSmallLayout.setBackgroundColor(widgetData.backgroundColor!!)
            widgetMedLayout.setBackgroundColor(widgetData.backgroundColor!!)
            widgetBigLayout.setBackgroundColor(widgetData.backgroundColor!!)
        }
    }

    // A null textFont leaves typefaces as they are; a name not found in widgetThemesFont falls
    // back to R.font.w3.
    private fun updateTextFont(widgetData: WidgetData) {
        if (widgetData.textFont != null) {
            val font = ResourcesCompat.getFont(
                requireContext(),
                widgetThemesFont[widgetData.textFont] ?: R.font.w3
            )
            tvSmallWdWord.typeface = font
            tvSmallWdHiragana.typeface = font
            tvSmallWdMeaning.typeface = font
            tvMedWdWord.typeface = font
            tvMedWdRomaji.typeface = font
            tvMedWdHiragana.typeface = font
            tvMedWdMeaning.typeface = font
            tvBigWdWord.typeface = font
            tvBigWDHiragana.typeface = font
            tvBigWDRomaji.typeface = font
            tvBigWDMeaning.typeface = font
            tvBigWdTrans.typeface = font
            tvBigExplain.typeface = font
        }
    }

    // The stored bytes are decoded once and shared by all three previews; BitmapFactory returns
    // null for bytes it cannot decode, and setImageBitmap(null) then leaves no image.
    private fun updatePhoto(widgetData: WidgetData) {
        widgetData.photos?.let {
            val img = BitmapFactory.decodeByteArray(it, 0, it.size)
            widgetSmallLayout.setImageDrawable(null)
            widgetSmallLayout.setImageResource(R.drawable.bg_default)
            widgetMedLayout.setImageResource(R.drawable.bg_default)
            widgetBigLayout.setImageResource(R.drawable.bg_default)
            widgetSmallLayout.setImageBitmap(img)
            widgetMedLayout.setImageBitmap(img)
            widgetBigLayout.setImageBitmap(img)
        }
    }

    // The gradient is set as the background and the image cleared, so the gradient is visible
    // unless a later step sets an image or color; an unknown gradient key falls back to
    // R.drawable.gradient1.
    private fun updateGradient(widgetData: WidgetData) {
        widgetData.gradient?.let {
            widgetSmallLayout.setImageResource(0)
            widgetMedLayout.setImageResource(0)
            widgetBigLayout.setImageResource(0)
            widgetSmallLayout.setBackgroundResource(staticGradientColor[widgetData.gradient]
                ?: R.drawable.gradient1)
            widgetMedLayout.setBackgroundResource(staticGradientColor[widgetData.gradient]
                ?: R.drawable.gradient1)
            widgetBigLayout.setBackgroundResource(staticGradientColor[widgetData.gradient]
                ?: R.drawable.gradient1)
        }
    }

    // The !! throws if backgroundName is not a key of widgetBackground.
    private fun updateBackgroundName(widgetData: WidgetData) {
        widgetData.backgroundName?.let {
            widgetSmallLayout.setImageResource(widgetBackground[widgetData.backgroundName]!!)
            widgetMedLayout.setImageResource(widgetBackground[widgetData.backgroundName]!!)
            widgetBigLayout.setImageResource(widgetBackground[widgetData.backgroundName]!!)
        }
    }

    // Order decides the result: with gradient and photo both set, the photo is shown as the image
    // over the gradient background; if backgroundColor is also set, the image is cleared and the
    // color replaces the gradient.
    private fun updateBackground(widgetData: WidgetData) {
        updateGradient(widgetData)
        updateBackgroundName(widgetData)
        updatePhoto(widgetData)
        updateBackgroundColor(widgetData)
    }

    // Runs every styling step, with background last; the initial styling pass in initView calls
    // it, as does the theme page callback.
    private fun updateTheme(widgetData: WidgetData) {
        updateGravity(widgetData)
        updateOpacity(widgetData)
        updateTextColor(widgetData)
        updateTextFont(widgetData)
        updateBackground(widgetData)
        widgetData.textSize?.let {
        }
    }

    // Clears all three labels, then selects the clicked one and shows its page without animation;
    // an unknown id leaves no label selected and the page unchanged.
    private fun tabBarClickEvent(view: View) {
        tvTheme.isSelected = false
        tvCustomize.isSelected = false
        tvTopic.isSelected = false
        when (view.id) {
            R.id.tvTheme -> {
                tvTheme.isSelected = true
                view_pager.setCurrentItem(0, false)
            }
            R.id.tvCustomize -> {
                tvCustomize.isSelected = true
                view_pager.setCurrentItem(1, false)
            }
            R.id.tvTopic -> {
                tvTopic.isSelected = true
                view_pager.setCurrentItem(2, false)
            }
        }
    }

    // A pro theme without premium only shows the upgrade dialog and saves nothing. Otherwise the
    // progress bar stays up until the first emission of the insert, observed on the main thread,
    // or until an error.
    private fun createNewWidget() {
        val widgetData = (requireActivity() as EditWidgetActivity).widgetData
        widgetData?.preview = ""
        if ((requireActivity() as EditWidgetActivity).isProTheme && !isPremium) {
            showUpgradeDialog(requireContext(), getString(R.string.theme_upgrade))
        } else {
            (requireActivity() as EditWidgetActivity).showProgressbar(true)
            // Taken from the activity to read keyId for the refresh jobs.
            var widgetSave = (requireActivity() as EditWidgetActivity).widgetData!!
            val disposable = WordRepository.insertWidget(this.widgetData).take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The result can arrive after the fragment is detached; the checks stop
                    // requireActivity from throwing then.
                    if (activity != null && requireActivity() is EditWidgetActivity && isAdded) {
                        // Only existing widgets need their placed instances refreshed, once the edited
                        // style is stored, and this path requires keyId to be non-null. New widgets are
                        // only inserted.
                        if ((requireActivity() as EditWidgetActivity).isEditWidgetData) {
                            // Refresh the placed widgets of each size with the edited style
                            val dataBig = Data.Builder().putInt("UPDATE_WIDGET_STYLE", widgetSave.keyId!!).build()
                            // Each job gets the widget's keyId under UPDATE_WIDGET_STYLE; the big,
                            // medium and small jobs are queued in that order.
                            val widgetUpdateBig = OneTimeWorkRequest.Builder(UpdateWidgetBig::class.java).setInputData(dataBig).build()
                            WorkManager.getInstance(requireContext()).enqueue(widgetUpdateBig)
                            // Pauses the main thread 750 ms between queuing jobs, so the medium
                            // job is queued about 0.75 s after the big one and the small job about
                            // 1.5 s after it.
                            Thread.sleep(750)
                            val dataMedium = Data.Builder().putInt("UPDATE_WIDGET_STYLE", widgetSave.keyId!!).build()
                            val widgetUpdateMedium = OneTimeWorkRequest.Builder(UpdateWidgetMedium::class.java).setInputData(dataMedium).build()
                            WorkManager.getInstance(requireContext()).enqueue(widgetUpdateMedium)
                            Thread.sleep(750)
                            val data = Data.Builder().putInt("UPDATE_WIDGET_STYLE", widgetSave.keyId!!).build()
                            val widgetUpdate = OneTimeWorkRequest.Builder(UpdateWidgetSmall::class.java).setInputData(data).build()
                            WorkManager.getInstance(requireContext()).enqueue(widgetUpdate)
                        }
                        (requireActivity() as EditWidgetActivity).showProgressbar(false)
                        (requireActivity() as EditWidgetActivity).isAvailableShowInterstitialAds {
                            // The activity finishes with RESULT_OK only once the interstitial ad
                            // callback runs.
                            navigator.finishActivityWithResultUpDownAnimation(requireActivity(), Intent(), Activity.RESULT_OK)
                        }
                    }
                }, {
                    // On failure the progress bar is hidden and the screen stays open with no
                    // result set.
                    it.printStackTrace()
                    if (activity != null && requireActivity() is EditWidgetActivity && isAdded) {
                        (requireActivity() as EditWidgetActivity).showProgressbar(false)
                    }
                })
            // Kept in compositeDisposable alongside the fragment's other subscriptions.
            compositeDisposable.add(disposable)
        }
    }

    private fun setGradientGoldenType(textView: TextView) {
        // A vertical gradient from y 0 to one line height; CLAMP keeps the end color beyond that
        // height, so lines after the first are drawn in the second color.
        val shader: Shader = LinearGradient(0f, 0f, 0f, textView.lineHeight.toFloat(), intArrayOf("fdeaa9".parseSafeColor(),"f9be4d".parseSafeColor()), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
        textView.paint.shader = shader
    }

    private fun setShadowTextview(textView: TextView) {
        // A radius-15 shadow with zero offset draws evenly around each glyph, and the text color
        // is replaced as well.
        textView.setShadowLayer(15f, 0f, 0f, "04c09a".parseSafeColor());
        textView.setTextColor("ffffff".parseSafeColor())
    }

    private fun resetTextColor(textView: TextView) {
        // Radius 0 removes the shadow layer and a null shader restores plain color drawing; the
        // text color itself is not reset.
        textView.setShadowLayer(0f, 0f, 0f, 0);
        textView.paint.shader = null
    }

    // Closes only when the host is EditWidgetActivity and after the ad callback runs, without
    // setting a result, so nothing is saved.
    override fun onBackPressedCallback() {
        if (requireActivity() is EditWidgetActivity) {
            (requireActivity() as EditWidgetActivity).isAvailableShowInterstitialAds {
                navigator.finishActivityWithUpDownTransition(requireActivity())
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; all widget state comes from the host activity.
         */
        fun newInstance(): EditWidgetFragment {
            return EditWidgetFragment()
        }
    }

}
