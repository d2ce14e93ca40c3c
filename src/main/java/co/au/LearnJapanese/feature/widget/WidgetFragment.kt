/*
 * Shows the user's saved widgets in a vertical list and lets them create, edit or delete one.
 * initView sets up the adapter and then subscribes to WordRepository.getAllWidget(). Each emission
 * replaces the local widgets list, stores its size in preferences and toggles the empty-state,
 * list and lock views. The add button enforces the free-user limit, then goes through
 * SelectTopicDialog to EditWidgetActivity. A successful creation triggers a one-time tutorial
 * prompt in onActivityResult.
 */
package co.au.LearnJapanese.feature.widget

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.kotlinextension.put
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showAddWidgetDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUpgradeDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showYesNoDialog
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.selectopic.SelectTopicDialog
import co.au.LearnJapanese.feature.widget.adapter.WidgetAdapter
import co.au.LearnJapanese.model.TopicData
import co.au.LearnJapanese.model.WidgetData

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.fragment_widget.*

@LayoutId(R.layout.fragment_widget)
class WidgetFragment : BaseFragment() {

    // Assigned in initAdapter. It must exist before getData's callback and handleEvent's
    // setListener run, or the lateinit access throws.
    private lateinit var adapter: WidgetAdapter

    // Mirror of the latest emitted widget list. Its size drives the free-user limit both in the
    // add-button guard and in the lock icon.
    private val widgets = ArrayList<WidgetData>()

    // Replaced with a new dialog on every add click that passes the limit check.
    private lateinit var dialog: SelectTopicDialog

    override fun initView() {
        super.initView()
        initAdapter()
        // Runs after initAdapter because the subscription callback calls adapter.injectData.
        getData()
    }

    override fun handleEvent() {
        super.handleEvent()

        btnAddReminder.safeClick {
            // Free users may create only one widget
            if (!isPremium && widgets.size >= 1) {
                showUpgradeDialog(
                    requireContext(), getString(R.string.widget_upgrade)
                )
                return@safeClick
            }
            dialog = SelectTopicDialog(
                isPremium,
                requireContext(),
                requireActivity() as HomeActivity,
                object : SelectTopicDialog.SelectTopicCallback {
                    override fun onSelectTopicCallback(topicData: TopicData) {
                        val bundle = Bundle()
                        bundle.put("BUNDLE_TOPIC_DATA", topicData)
                        // Uses REQUEST_CODE_CREATE_WIDGET so onActivityResult can recognise that a
                        // creation flow has finished.
                        navigator.startActivityForResultWithFragmentUpDownTransaction(
                            this@WidgetFragment,
                            requireContext(),
                            EditWidgetActivity::class.java,
                            REQUEST_CODE_CREATE_WIDGET,
                            bundle
                        )
                    }
                })
            dialog.show()
        }

        adapter.setListener(object : WidgetAdapter.WidgetClickListener {
            override fun onItemClick(widgetData: WidgetData, position: Int) {
                val bundle = Bundle()
                bundle.putParcelable(BUNDLE_WIDGET_DATA, widgetData)
                // Request code 1 differs from 112, so returning from an edit never reaches the
                // tutorial branch in onActivityResult.
                navigator.startActivityForResultWithFragment(
                    this@WidgetFragment,
                    requireContext(),
                    EditWidgetActivity::class.java,
                    1,
                    bundle
                )
            }

            override fun onLongClickItem(widgetData: WidgetData, position: Int) {
                showYesNoDialog(requireContext(), "Delete this widget style?") {
                    // Neither widgets nor the adapter is changed here. The list only updates if
                    // getAllWidget emits again, and a failed delete is only printed.
                    compositeDisposable.add(WordRepository.deleteWidget(widgetData).subscribe({
                        Log.d("WidgetFragment", "Remove widget Success")
                    }, { it.printStackTrace() }))
                }
            }
        })

    }

    companion object {
        fun newInstance(): WidgetFragment {
            return WidgetFragment()
        }

        const val BUNDLE_WIDGET_DATA = "BUNDLE_WIDGET_DATA"
        /**
         * The only request code that onActivityResult acts on.
         */
        const val REQUEST_CODE_CREATE_WIDGET = 112
    }

    private fun initAdapter() {
        adapter = WidgetAdapter(requireContext())
        rcvWidget.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rcvWidget.adapter = adapter
    }

    private fun getData() {
        // Observed on the main thread because the callback touches views and the adapter.
        compositeDisposable.add(WordRepository.getAllWidget().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each emission replaces the whole list. For example, an emission of 3 widgets
                // stores 3 under PREF_COUNT_WIDGET_CREATED.
                widgets.apply {
                    clear()
                    addAll(it)
                    sharedPrefApi.put("PREF_COUNT_WIDGET_CREATED", it.size)
                }
                // The view or these layouts can be missing when an emission arrives after the view
                // is gone. In that case the visibility updates are skipped instead of failing on
                // the synthetic properties.
                if (view?.findViewById<LinearLayout>(R.id.layoutNotWidget) != null) {
                    if (view?.findViewById<LinearLayout>(R.id.layoutWidget) != null) {
                        layoutNotWidget.visibility =
                            if (widgets.isEmpty()) View.VISIBLE else View.GONE
                        layoutWidget.visibility =
                            if (widgets.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
                if (view?.findViewById<ImageView>(R.id.imgLock) != null) {
                    // Same rule as the add button. A free user with 1 or more widgets sees the
                    // lock, while a premium user never does.
                    if (!isPremium && widgets.size >= 1) {
                        imgLock.visibility = View.VISIBLE
                    } else {
                        imgLock.visibility = View.GONE
                    }
                }
                // Passes the fragment's own widgets list instance to the adapter.
                adapter.injectData(widgets)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CREATE_WIDGET && resultCode == AppCompatActivity.RESULT_OK) {
            // The flag is set only when the user confirms. If they decline, the prompt appears
            // again after the next successful creation.
            if (!sharedPrefApi.getBoolean("PREF_SHOW_TUTORIAL_ADD_WIDGET")) {
                showYesNoDialog(
                    requireContext(),
                    getString(R.string.widget_tutorial)
                ) {
                    showAddWidgetDialog(requireContext())
                    sharedPrefApi.put("PREF_SHOW_TUTORIAL_ADD_WIDGET", true)
                }
            }
        }
    }

    // Back presses get no handling from this fragment.
    override fun onBackPressedCallback() {

    }

}
