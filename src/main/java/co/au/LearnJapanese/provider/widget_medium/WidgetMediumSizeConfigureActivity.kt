/*
 * Configuration screen for a newly placed medium widget: it lists every saved widget style from
 * WordRepository and, when one is tapped, stores that style's key for the widget id, draws the
 * widget once and returns RESULT_OK with the id. The id comes from the launching intent's extras;
 * without a valid one the screen closes at once.
 */
package co.au.LearnJapanese.provider.widget_medium

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import co.au.LearnJapanese.base.BaseActivity
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.databinding.WidgetMediumSizeConfigureBinding
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.visible
import co.au.LearnJapanese.feature.widget.adapter.WidgetAdapter
import co.au.LearnJapanese.model.WidgetData
import co.au.LearnJapanese.provider.saveWidgetStyleId

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class WidgetMediumSizeConfigureActivity : BaseActivity() {
    private val widgets = arrayListOf<WidgetData>()
    private lateinit var binding: WidgetMediumSizeConfigureBinding
    private lateinit var adapter: WidgetAdapter
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // Set first so that leaving by back or by an early finish keeps RESULT_CANCELED, which
        // tells the host not to add the widget.
        setResult(RESULT_CANCELED)
        binding = WidgetMediumSizeConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAdapter()
        getData()
        adapter.setListener(object : WidgetAdapter.WidgetClickListener {
            // appWidgetId is read from the intent only after this listener is set, but a tap can
            // only come after onCreate returns, so the listener sees the real id.
            override fun onItemClick(data: WidgetData, position: Int) {
                saveWidgetStyleId(
                    this@WidgetMediumSizeConfigureActivity,
                    appWidgetId,
                    data.keyId!!
                )
                val appWidgetManager =
                    AppWidgetManager.getInstance(this@WidgetMediumSizeConfigureActivity)
                // The host sends no update broadcast for a widget that has a configure activity,
                // so it is drawn here once before the result is returned.
                updateAppWidget(this@WidgetMediumSizeConfigureActivity, appWidgetManager, appWidgetId)
                val resultValue = Intent()
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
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
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }



        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }
    }

    private fun initAdapter() {
        adapter = WidgetAdapter(this)
        binding.rcvWidget.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rcvWidget.adapter = adapter
    }

    private fun getData() {
        showLoadingDialog()
        compositeDisposable.add(
            WordRepository.getAllWidget()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                widgets.clear()
                widgets.addAll(it)
                adapter.injectData(widgets)
                // An empty list shows the no-data layout; the loading dialog is closed on both
                // success and error.
                if(widgets.isEmpty()) {
                    binding.layoutNoData.visible()
                }
                hideLoadingDialog()
            }, {
                it.printStackTrace()
                hideLoadingDialog()
            }))
    }

}
