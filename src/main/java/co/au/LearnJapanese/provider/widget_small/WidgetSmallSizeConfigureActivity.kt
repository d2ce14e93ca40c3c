/*
 * Configuration screen shown when a small widget is added: it lists every stored widget style and
 * lets the user pick one for the new widget id. The result starts as cancelled, so leaving without
 * a choice discards the widget. Choosing a style saves it under the id, renders the widget once
 * through this package's updateAppWidget, and returns RESULT_OK with the id. Styles load
 * asynchronously while a loading dialog is shown.
 */
package co.au.LearnJapanese.provider.widget_small

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import co.au.LearnJapanese.base.BaseActivity
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.databinding.WidgetSmallSizeConfigureBinding
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.visible
import co.au.LearnJapanese.feature.widget.adapter.WidgetAdapter
import co.au.LearnJapanese.model.WidgetData
import co.au.LearnJapanese.provider.saveWidgetStyleId

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class WidgetSmallSizeConfigureActivity : BaseActivity() {
    /**
     * Filled from the launching intent's extras; if no id is given it stays invalid and the screen
     * closes.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Backing list handed to the adapter; cleared and refilled on each load.
     */
    private var widgets = ArrayList<WidgetData>()
    private lateinit var adapter: WidgetAdapter
    private lateinit var binding: WidgetSmallSizeConfigureBinding
    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // Set first, so that pressing back or finishing for any reason before a choice reports the
        // widget as not configured.
        setResult(RESULT_CANCELED)
        binding = WidgetSmallSizeConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAdapter()
        getData()
        adapter.setListener(object : WidgetAdapter.WidgetClickListener {
            override fun onItemClick(widgetData: WidgetData, position: Int) {
                // keyId must be non-null. appWidgetId is read at click time, after the extras
                // below have set it.
                saveWidgetStyleId(this@WidgetSmallSizeConfigureActivity,appWidgetId,widgetData.keyId!!)
                val context = this@WidgetSmallSizeConfigureActivity
                val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
                // Renders the widget right away with the saved style before returning to the host.
                updateAppWidget(context, appWidgetManager, appWidgetId)
                val resultValue = Intent()
                resultValue.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId
                )
                setResult(RESULT_OK, resultValue)
                finish()
            }

            override fun onLongClickItem(widgetData: WidgetData, position: Int) {
            }

        })

        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }


        // finish() does not end onCreate early; the data load started above still runs, and the
        // result stays RESULT_CANCELED.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }



    }

    private fun initAdapter() {
        adapter = WidgetAdapter(this)
        binding.rcvWidget.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rcvWidget.adapter = adapter
    }

    private fun getData() {
        showLoadingDialog()
        // Added to compositeDisposable from BaseActivity, so the subscription is tracked with the
        // activity's other disposables.
        compositeDisposable.add(
            WordRepository.getAllWidget()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    widgets.clear()
                    widgets.addAll(it)
                    adapter.injectData(widgets)
                    // The empty-state view is only ever made visible here, never hidden again.
                    if (widgets.isEmpty()) binding.layoutNoData.visible()
                    hideLoadingDialog()
                }, {
                    // On error the failure is printed and the loading dialog hidden.
                    it.printStackTrace()
                    hideLoadingDialog()
                })
        )
    }
}
