/*
 * Shows and edits a widget's name, topic and refresh time on the edit-widget screen, working on
 * the WidgetData object held by the hosting EditWidgetActivity. initView copies the current values
 * into text views, and handleEvent wires three rows to dialogs. Each dialog writes the user's
 * choice into the shared WidgetData, updates the matching text view, and then calls the matching
 * TopicClickListener method. For non-premium users, the refresh-time dialog opens only after the
 * unlock dialog and the activity's rewarded-ad flow. The host activity must be an
 * EditWidgetActivity, and the fragment must come from newInstance so that listener is set.
 */
package co.au.LearnJapanese.feature.editwidget.customize.topics

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseAdsActivity
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUnlockFeatureDialog
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.selectopic.SelectTopicDialog
import co.au.LearnJapanese.model.TopicData
import co.au.LearnJapanese.model.WidgetData

@LayoutId(R.layout.fragment_widget_topics)
class WidgetTopicsFragment : BaseFragment() {
    /**
     * This is assigned only in newInstance. Because it is lateinit, any change callback throws if
     * the fragment was made another way.
     */
    private lateinit var listener: TopicClickListener
    /**
     * This refers to the activity's WidgetData object itself, so writes through it change the
     * activity's data.
     */
    private var widgetData: WidgetData? = null
    override fun onBackPressedCallback() {

    }

    companion object {
        fun newInstance(topicClickListener: TopicClickListener): WidgetTopicsFragment {
            val fragment = WidgetTopicsFragment()
            fragment.listener = topicClickListener
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        widgetData = (requireActivity() as EditWidgetActivity).widgetData
        requireView().findViewById<TextView>(R.id.tvWidgetName).text = widgetData?.widgetName
        // The topic is force-unwrapped, so widgetData and its topic must be non-null when initView
        // runs.
        requireView().findViewById<TextView>(R.id.tvTopicTitle).text =
            (requireActivity() as EditWidgetActivity).getCategoryName(widgetData?.topic!!)
        requireView().findViewById<TextView>(R.id.tvRefreshTime).text = widgetData?.timeRefresh
        // The lock is only hidden here, never shown, so non-premium users see whatever visibility
        // the layout sets.
        if (isPremium()){
            requireView().findViewById<ImageView>(R.id.imgLock).visibility =View.GONE
        }
    }

    override fun handleEvent() {
        super.handleEvent()

        requireView().findViewById<View>(R.id.layoutWidgetName).safeClick {
            showEditNameDialog()
        }
        requireView().findViewById<View>(R.id.layoutWidgetRefresh).safeClick {
           if(!(requireActivity() as EditWidgetActivity).isPremium()){
               showUnlockFeatureDialog(requireContext()){
                   (requireActivity() as EditWidgetActivity).showRewardsAds(object :
                       BaseAdsActivity.OnAdsClickListener {
                       // The dialog opens only when the activity calls onAdsClick. Closing the
                       // unlock dialog without that call leaves the refresh time unchanged.
                       override fun onAdsClick() {
                           showTimeRefreshDialog()
                       }
                   })
               }
           }else{
               showTimeRefreshDialog()
           }
        }
        requireView().findViewById<View>(R.id.layoutSelectTopic).safeClick {
            showSelectTopicDialog()
        }
    }

    private fun showSelectTopicDialog() {
        SelectTopicDialog(
            isPremium = (requireActivity() as EditWidgetActivity).isPremium(), context = requireContext(),
            activity = requireActivity() as AppCompatActivity,
            callback = object : SelectTopicDialog.SelectTopicCallback {
                // The listener is notified after widgetData.topic and listWord are assigned, so it
                // sees the new topic and words.
                override fun onSelectTopicCallback(topicData: TopicData) {
                    requireView().findViewById<TextView>(R.id.tvTopicTitle).text =
                        (requireActivity() as EditWidgetActivity).getCategoryName(topicData.topic)
                    widgetData?.topic = topicData.topic
                    widgetData?.listWord = topicData.data
                    listener.onChangedTopic()
                }

            })
            .show()
    }

    private fun showEditNameDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_widget_name)
        val window: Window? = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A null background removes the window's default frame, so only the dialog layout's own
        // background shows.
        window?.setBackgroundDrawable(null)
        dialog.findViewById<TextView>(R.id.tvCancel).safeClick {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tvOK).safeClick {
            // Empty input keeps the dialog open and changes nothing. Whitespace-only text is not
            // empty, so it passes this check and is saved as the name.
            if (dialog.findViewById<EditText>(R.id.edtInput).text.toString().isNotEmpty()) {
                (requireActivity() as EditWidgetActivity).widgetData?.widgetName =
                    dialog.findViewById<EditText>(R.id.edtInput).text.toString()
                requireView().findViewById<TextView>(R.id.tvWidgetName).text =
                    dialog.findViewById<EditText>(R.id.edtInput).text.toString()
                listener.onChangedWidgetName()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Each option stores its localized display string as timeRefresh, not a number of minutes. Any
     * code that reads timeRefresh gets this label text.
     */
    internal fun showTimeRefreshDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_time_refresh)
        val window: Window? = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(null)
        dialog.findViewById<TextView>(R.id.tv5min).safeClick {
            updateTime(getString(R.string.every_5_minutes))
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv15Min).safeClick {
            updateTime(getString(R.string.every_15_minutes))
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv30Min).safeClick {
            updateTime(getString(R.string.every_30_minutes))
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tvHour).safeClick {
            updateTime(getString(R.string.every_hour))
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv4times).safeClick {
            updateTime(getString(R.string.fourtime))
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tvTwiceDay).safeClick {
            updateTime(getString(R.string.twice_a_day))
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tvADay).safeClick {
            updateTime(getString(R.string.everyday))
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Updating the data before the text view and the callback means the listener reads the new
     * label from widgetData.
     */
    private fun updateTime(label: String) {
        (requireActivity() as EditWidgetActivity).widgetData?.timeRefresh = label
        requireView().findViewById<TextView>(R.id.tvRefreshTime).text = label
        listener.onChangedTimeRefresh()
    }

    /**
     * Each method tells the host that one field of the shared WidgetData has just changed. The
     * fragment does not pass the new value, so the host must read it from widgetData.
     */
    interface TopicClickListener {
        fun onChangedTopic()
        fun onChangedWidgetName()
        fun onChangedTimeRefresh()
    }

}
