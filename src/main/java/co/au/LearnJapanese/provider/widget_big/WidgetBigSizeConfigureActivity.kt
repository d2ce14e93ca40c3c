package co.au.LearnJapanese.provider.widget_big

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.au.LearnJapanese.base.BaseActivity
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.databinding.WidgetBigSizeConfigureBinding
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.visible
import co.au.LearnJapanese.feature.widget.adapter.WidgetAdapter
import co.au.LearnJapanese.model.WidgetData
import co.au.LearnJapanese.provider.saveWidgetStyleId

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The configuration screen for the big-size AppWidget.
 */
class WidgetBigSizeConfigureActivity : BaseActivity() {
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var binding: WidgetBigSizeConfigureBinding
    private lateinit var adapter: WidgetAdapter
    private var widgets = ArrayList<WidgetData>()

    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)

        binding = WidgetBigSizeConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAdapter()
        getData()
        // The listener is set before appWidgetId is read below. Clicks only arrive after onCreate
        // returns, so the id is set by then.
        adapter.setListener(object : WidgetAdapter.WidgetClickListener {
            // Every item must carry a non-null keyId, since it is unwrapped with !!.
            override fun onItemClick(data: WidgetData, position: Int) {
                val context = this@WidgetBigSizeConfigureActivity
                // When an item is clicked, store the chosen style id locally
                saveWidgetStyleId(context, appWidgetId, data.keyId!!)

                // It is the responsibility of the configuration activity to update the app widget
                val appWidgetManager = AppWidgetManager.getInstance(context)
                updateAppWidget(context, appWidgetManager, appWidgetId)

                // Make sure we pass back the original appWidgetId
                val resultValue = Intent()
                // The host matches the result to the widget being placed through this id.
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // RESULT_OK replaces the earlier RESULT_CANCELED and keeps the widget on the home
                // screen.
                setResult(RESULT_OK, resultValue)
                finish()
            }

            override fun onLongClickItem(widgetData: WidgetData, position: Int) {

            }
        })
        // Find the widget id from the intent.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // The id stays INVALID_APPWIDGET_ID when the extra is missing.
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // If this activity was started with an intent without an app widget ID, finish.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // The result is still RESULT_CANCELED here, so the host drops the placement.
            finish()
            return
        }
    }

    private fun initAdapter() {
        adapter = WidgetAdapter(this)
        binding.rcvWidget.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rcvWidget.adapter = adapter
    }

    private fun getData() {
        showLoadingDialog()

        // Results are observed on the main thread because they update the adapter and views.
        compositeDisposable.add(
            WordRepository.getAllWidget()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    widgets.clear()
                    // Clearing first makes each emission replace the list instead of appending to
                    // it.
                    widgets.addAll(it)
                    adapter.injectData(widgets)
                    // The empty-state view is only shown here and never hidden again in this
                    // class.
                    if (widgets.isEmpty()) {
                        binding.layoutNoData.visible()
                    }
                    hideLoadingDialog()
                }, {
                    it.printStackTrace()
                    hideLoadingDialog()
                })
        )
    }
}
