/*
 * Hosts the widget editor and holds the state its editing fragment works on. Creation starts an Rx
 * load that zips all topics, categories and words from WordRepository into the three lists. It
 * then reads the intent extras: a TopicData builds a new WidgetData with default style values and
 * a generated name, while a WidgetData is edited as given and sets isEditWidgetData. Either path
 * places EditWidgetFragment in main_container. The lists fill asynchronously, so they can still be
 * empty when the fragment is placed.
 */
package co.au.LearnJapanese.feature.editwidget

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseAdsActivity
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.model.Category
import co.au.LearnJapanese.model.Topic
import co.au.LearnJapanese.model.TopicData
import co.au.LearnJapanese.model.WidgetData
import co.au.LearnJapanese.model.WordStudy

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class EditWidgetActivity : BaseAdsActivity() {
    companion object{
        const val BUNDLE_TOPIC_DATA = "BUNDLE_TOPIC_DATA"
        const val BUNDLE_WIDGET_DATA = "BUNDLE_WIDGET_DATA"
    }

    var isEditWidgetData = false
    var isProTheme = false

    var topicData : TopicData ?= null
    var widgetData : WidgetData ?= null

    var widgetName : String = ""

    var listTopics: ArrayList<Topic> = arrayListOf()
    var listCategory: ArrayList<Category>  =  arrayListOf()
    var listWords: ArrayList<WordStudy>  =  arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_widget)
        getData()

        intent.extras?.let { bundle ->
            if(bundle.containsKey(BUNDLE_TOPIC_DATA)) {
                bundle.getParcelable<TopicData?>(BUNDLE_TOPIC_DATA)!!.let {
                    this.topicData = it
                    // The stored count is only read here, not increased; a stored 3 gives
                    // "Widget_#4", and a missing value gives "Widget_#1".
                    this.widgetName = "Widget_#${(sharedPrefApi.get("PREF_COUNT_WIDGET_CREATED", Int::class.java) ?: 0).plus(1)}"
                    this.widgetData = WidgetData(
                        null,
                        topicData!!.topic,
                        topicData!!.data,
                        null,
                        "HiraginoSans-W6",
                        "ffffff",
                        null,
                        "USE_bg_default",
                        null,
                        null,
                        widgetName,
                        "Default",
                        "Every 30 minutes",
                        "000000",
                        0,
                        "Center",
                        null,
                        null
                    )

                    navigator.replaceFragment(this, R.id.main_container, EditWidgetFragment.newInstance(), "", false)
                }
            }

            // This is not an else branch: when both keys are present, this widget replaces the one
            // built from the topic and the fragment is placed a second time.
            if(bundle.containsKey(BUNDLE_WIDGET_DATA)) {
                isEditWidgetData = true

                bundle.getParcelable<WidgetData?>(BUNDLE_WIDGET_DATA)!!.let {
                    this.widgetData = it
                    navigator.replaceFragment(this, R.id.main_container, EditWidgetFragment.newInstance(), "", false)
                }
            }
        }
    }

    private fun getData() {
        // zip waits for one emission from each of the three sources before setLocalData runs. The
        // success callback is empty because the work is done in the combiner, and errors are only
        // printed.
        val subscribe: Disposable = Observable.zip<List<Topic>, List<Category>, List<WordStudy>, Unit>(
            WordRepository.getAllTopics(), WordRepository.getAllCategories(), WordRepository.getAllWords()
        ) { topics, categories, words ->
            setLocalData(topics, categories, words)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }) { e ->
                e.printStackTrace()
            }
        compositeDisposable.add(subscribe)
    }

    /**
     * Each list is cleared before refilling, so a repeat load replaces the contents instead of
     * appending duplicates.
     */
    private fun setLocalData(topics: List<Topic>, categories: List<Category>, words: List<WordStudy>) {
        this.listTopics.clear()
        this.listTopics.addAll(topics)
        this.listCategory.clear()
        this.listCategory.addAll(categories)
        this.listWords.clear()
        this.listWords.addAll(words)
    }

    /**
     * Linear scan that returns on the first category whose id matches, e.g. "Food: Fruits". It
     * returns "" when no category matches or the categories have not loaded yet.
     */
    fun getCategoryName(topic: Topic): String {
        listCategory.forEach {
            if (it.id == topic.category_id) {
                return "${it.en}: ${topic.name}"
            }
        }

        return ""
    }

    /**
     * super is not called, so if the container holds any other fragment, back does nothing.
     */
    override fun onBackPressed() {
        // Back closes the editor as its X does; the tab pages' callbacks would otherwise take it.
        (supportFragmentManager.findFragmentById(R.id.main_container) as? EditWidgetFragment)?.onBackPressedCallback()
    }

    fun showProgressbar(isShow: Boolean) {
        val layoutProgressBar = findViewById<FrameLayout>(R.id.layoutProgressBar)
        // GONE hides the overlay without keeping its space in the layout.
        layoutProgressBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
