/*
 * Shows the widget themes in a grid and copies a tapped theme's settings into the hosting
 * EditWidgetActivity's widgetData. initView reads the current theme name from the activity, marks
 * the matching theme as selected and loads the adapter. handleEvent then installs the click
 * handler, which writes the theme into widgetData, tells the parent listener and may open the
 * payment dialog. The fragment must be hosted by EditWidgetActivity, because every access casts to
 * it, and must be made with newInstance, so that themeClickListener is set before any click.
 */
package co.au.LearnJapanese.feature.editwidget.customize.themes

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.utils.loadWidgetThemes
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showPaymentDialog
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.model.WidgetTheme

@LayoutId(R.layout.fragment_widget_theme)
class WidgetThemeFragment : BaseFragment() {
    private lateinit var themeClickListener: ThemeClickListener
    private lateinit var adapter: WidgetThemesAdapter
    private var widgetThemes = arrayListOf<WidgetTheme>()
    private var themeName = ""

    override fun initView() {
        super.initView()
        // The !! throws if the activity has no widgetData or its themeName is null, so the
        // activity must fill these before this view is built.
        themeName = (requireActivity() as EditWidgetActivity).widgetData?.themeName!!

        initAdapter()
    }


    override fun handleEvent() {
        super.handleEvent()
        // Uses the adapter created in initView; if this ran first, the lateinit access would
        // throw.
        adapter.setListener(object : WidgetThemesAdapter.WidgetThemeClickListener {
            override fun onItemClick(widgetTheme: WidgetTheme, position: Int) {
                // Each click overwrites the widget's look with the theme's values and clears
                // backgroundColor, gradient and photos, so any custom colour, gradient or photo
                // picked earlier is dropped in favour of the theme background.
                adapter.updateSelectedItem(position)
                (requireActivity() as EditWidgetActivity).widgetData?.backgroundName =
                    widgetTheme.background
                (requireActivity() as EditWidgetActivity).widgetData?.backgroundColor = null

                (requireActivity() as EditWidgetActivity).widgetData?.textColor =
                    widgetTheme.textColor
                (requireActivity() as EditWidgetActivity).widgetData?.opacity =
                    widgetTheme.colorTrans
                (requireActivity() as EditWidgetActivity).widgetData?.opacityColor =
                    widgetTheme.coverColor
                (requireActivity() as EditWidgetActivity).widgetData?.textFont = widgetTheme.fontName
                (requireActivity() as EditWidgetActivity).widgetData?.themeName = widgetTheme.name
                (requireActivity() as EditWidgetActivity).widgetData?.gravity = widgetTheme.textPos
                (requireActivity() as EditWidgetActivity).widgetData!!.gradient = null
                (requireActivity() as EditWidgetActivity).widgetData!!.photos = null

                // These themes clear the text colour taken from the theme
                if (widgetTheme.name == "Golden" || widgetTheme.name == "Neon") {
                    (requireActivity() as EditWidgetActivity).widgetData?.textColor = null
                }
                // The theme is passed to the parent before the premium check, so a pro theme is
                // applied even when the payment dialog then opens. isProTheme records the choice for
                // the activity.
                themeClickListener.onItemClick(widgetTheme)
                // Only a pro theme picked by a non-premium user opens the dialog; the handler
                // carries on either way.
                if (widgetTheme.isPro && !isPremium()) {
                    showPaymentDialog(requireContext())
                }
                (requireActivity() as EditWidgetActivity).isProTheme = widgetTheme.isPro
            }
        })
    }

    private fun initAdapter() {
        adapter = WidgetThemesAdapter(requireContext())
        // With HORIZONTAL the span count of 2 means two rows that scroll sideways, so themes fill
        // columns of two; for example, five themes take three columns.
        requireView().findViewById<RecyclerView>(R.id.rcvTheme).layoutManager =
            GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvTheme).adapter = adapter

        // Cleared first, so a rebuilt view does not append the loaded themes a second time to the
        // list kept in this field.
        widgetThemes.clear()
        widgetThemes.addAll(requireContext().loadWidgetThemes())
        // Every theme whose name equals the stored themeName is flagged; if none matches, nothing
        // starts selected.
        widgetThemes.forEach { widgetTheme ->
            if (widgetTheme.name == themeName) {
                widgetTheme.isSelected = true
            }
        }
        // The second argument is true when the user lacks premium, checked once each time the list
        // is loaded.
        adapter.injectData(widgetThemes, !isPremium())
    }

    override fun onBackPressedCallback() {
    }

    interface ThemeClickListener {
        fun onItemClick(theme: WidgetTheme)
    }

    companion object {
        /**
         * This is the only path shown that sets themeClickListener; a fragment made any other way
         * leaves it uninitialised, and the first click would throw.
         */
        fun newInstance(listener: ThemeClickListener): WidgetThemeFragment {
            return WidgetThemeFragment().apply { themeClickListener = listener }
        }
    }
}
