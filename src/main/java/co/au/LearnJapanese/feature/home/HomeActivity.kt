/*
 * Hosts the app's main screen: a five-page view pager switched by a bottom menu, in-memory lists
 * of topics, categories and words, and today's study-progress counters. On the first run (import
 * flag unset) topics and categories come from bundled loaders, words are parsed from raw CSV
 * resources on an IO thread, the old tables are wiped, and everything is inserted before the flag
 * is set. Later runs read the three tables from WordRepository instead. Both paths zip three
 * repository streams, replace the shared lists through setLocalData, then call onDataLoaded, which
 * hides the spinner and emits on loadingDataSuccessObservable so pages know the lists are filled.
 */
package co.au.LearnJapanese.feature.home

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseAdsActivity
import co.au.LearnJapanese.database.SharePrefApiForProgress
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.customview.bottommenu.BottomMenu
import co.au.LearnJapanese.extention.customview.bottommenu.BottomMenuItem
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.gone
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.extention.helper.utils.loadCategories
import co.au.LearnJapanese.extention.helper.utils.loadListTopics
import co.au.LearnJapanese.extention.helper.validation.CSVRead
import co.au.LearnJapanese.feature.base.BaseContainerFragment
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.askForRateDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showPaymentDialog
import co.au.LearnJapanese.feature.home.adapter.HomeViewPagerAdapter
import co.au.LearnJapanese.feature.payment.PaymentActivity
import co.au.LearnJapanese.feature.setting.AboutUsFragment
import co.au.LearnJapanese.feature.setting.CopyRightFragment
import co.au.LearnJapanese.model.Category
import co.au.LearnJapanese.model.PracticeSetting
import co.au.LearnJapanese.model.Topic
import co.au.LearnJapanese.model.WordProgress
import co.au.LearnJapanese.model.WordStudy
import co.au.LearnJapanese.utils.WordProgressToday

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_home.*

import java.io.InputStream
import java.util.Arrays

@LayoutId(R.layout.activity_home)
class HomeActivity : BaseAdsActivity() {

    var isUpdateWord = false
    /**
     * Set to true when any menu item other than Home is picked, and at startup when the studied
     * flag is unset; nothing in this class sets it back to false.
     */
    var isAllowRandomWord = true

    /**
     * These lists are filled by the import or by getData and are only ever cleared and refilled,
     * never reassigned, so code holding a reference sees the new contents.
     */
    var listTopics = ArrayList<Topic>()
    var listCategory = ArrayList<Category>()
    var listWords = ArrayList<WordStudy>()
    /**
     * Carries no data: onDataLoaded sets it to null purely as a signal that the three lists are
     * ready.
     */
    val loadingDataSuccessObservable = MutableLiveData<Void>()

    override fun initView() {
        super.initView()
        // The import flag is written only after saveDataToDb succeeds, so a failed or interrupted
        // import runs again in full on the next start.
        if (!sharedPrefApi.getBoolean("PREF_IMPORT_DATA_SUCCESS")) {
            importData()
        } else {
            getData()
        }
        // The pager is set up before the asynchronous load finishes, so its pages must wait for
        // loadingDataSuccessObservable before reading the lists.
        initViewPager()
        handleEvent()
        if (isPremium()) {
            imgBuyApp.gone()
        }

        askRate()

        // Reset today's progress when the date changed, otherwise restore it from the database
        val sharePrefApiForProgress = SharePrefApiForProgress(this)
        val curDate = currentDate()
        // The counters are zeroed first, so on the same-day path they read 0 until the database
        // read below delivers the stored values.
        WordProgressToday.date = curDate
        WordProgressToday.wordRemember = 0
        WordProgressToday.wordStudied = 0
        val prevDate =
            sharePrefApiForProgress.get("PREFS_CURRENT_DATE", String::class.java) ?: ""
        if (prevDate != curDate) {
            // clear wipes the whole progress store, so the date is written back right after it.
            sharePrefApiForProgress.clear()
            sharePrefApiForProgress.put("PREFS_CURRENT_DATE", curDate)
            // firstElement takes the insert's first emission and then ends the subscription.
            compositeDisposable.add(WordRepository.insertWordProgress(WordProgress(curDate, 0, 0)).firstElement().subscribe())
        } else {
            compositeDisposable.add(WordRepository.getTodayProgress(curDate).subscribe({
                WordProgressToday.wordStudied = it.wordStudied
                WordProgressToday.wordRemember = it.wordRemember
            }, {
                it.printStackTrace()
            }))
        }
        val practiceSettingJson = sharedPrefApi.get("PREF_TEST_AND_PRACTICE_SETTING", String::class.java)
        // A default of the jp_en mode with a count of 10 is stored only when no setting exists or
        // it is empty, so a user's saved choice is never overwritten.
        if (practiceSettingJson == null || practiceSettingJson.isEmpty()) {
            val practiceSetting = PracticeSetting(
                getString(R.string.jp_en),
                10
            )
            sharedPrefApi.put("PREF_TEST_AND_PRACTICE_SETTING", practiceSetting)
        }
    }

    companion object {
        const val TOPIC_TYPE = 1
        const val JLPT_TYPE = 2
        const val GRAMMAR_TYPE = 3
    }

    override fun onResume() {
        super.onResume()
        // The flag is written before the delayed launch is posted, so the payment screen opens at
        // most once, even though onResume runs on every return to the activity.
        if (!sharedPrefApi.getBoolean("PREF_FIRST_TIME_IN_APP")) {
            sharedPrefApi.put("PREF_FIRST_TIME_IN_APP", true)
            if (!sharedPrefApi.getBoolean("PREF_IS_PREMIUM")) {
                // Posted on the main looper with a 500 ms delay; the extra asks the payment screen
                // to close itself once payment completes.
                Handler(Looper.getMainLooper()).postDelayed({
                    ContextCompat.startActivity(
                        this@HomeActivity,
                        Intent(
                            this@HomeActivity,
                            PaymentActivity::class.java
                        ).apply {
                            putExtra(
                                "PAYMENT_SHOULD_CLOSE_ONCE_COMPLETED",
                                true
                            )
                        },
                        null
                    )
                }, 500)
            }
        }
    }

    private fun initViewPager() {
        learnViewPager.adapter = HomeViewPagerAdapter(supportFragmentManager)
        // Keeps pages up to five positions away from the current one alive, so all five pages stay
        // created and can be reached through getRegisteredFragment.
        learnViewPager.offscreenPageLimit = 5
    }

    private fun handleEvent() {
        bottomMenu.onMenuItemSelectedListener = object : BottomMenu.OnMenuItemSelectedListener {
            override fun onMenuItemSelected(menuItem: BottomMenuItem) {
                bottomMenu.select(menuItem.id)
                // Page indexes: Learn 0, Widget 1, Home 2, Reminder 3, Setting 4. Setting leaves
                // the title unchanged, and any other id throws.
                when (menuItem.id) {
                    R.id.menuLearnItem -> {
                        isAllowRandomWord = true
                        setTitleBar(getString(R.string.study))
                        learnViewPager.setCurrentItem(0, false)
                    }
                    R.id.menuReminderItem -> {
                        isAllowRandomWord = true
                        setTitleBar(getString(R.string.reminder))
                        learnViewPager.setCurrentItem(3, false)
                    }
                    R.id.menuSettingItem -> {
                        isAllowRandomWord = true
                        learnViewPager.setCurrentItem(4, false)
                    }
                    R.id.menuWidgetItem -> {
                        isAllowRandomWord = true
                        setTitleBar(getString(R.string.widget))
                        learnViewPager.setCurrentItem(1, false)
                    }
                    R.id.menuHomeItem -> {
                        setTitleBar(getString(R.string.today))
                        learnViewPager.setCurrentItem(2, false)
                    }
                    else -> throw IllegalArgumentException("Incorrect menu item id")
                }
            }
        }

        // Chooses the start page: Home (index 2) once the studied flag is set, otherwise Learn
        // (index 0), with the menu's hideItem called with false.
        if (sharedPrefApi.getBoolean("PREF_IS_STUDIED")) {
            bottomMenu.select(R.id.menuHomeItem)
            setTitleBar(getString(R.string.today))
            learnViewPager.currentItem = 2
        } else {
            isAllowRandomWord = true
            bottomMenu.hideItem(false)
            setTitleBar(getString(R.string.study))
            bottomMenu.select(R.id.menuLearnItem)
            learnViewPager.currentItem = 0
        }

        imgBuyApp.safeClick {
            showPaymentDialog(this)
        }
    }

    private fun askRate() {
        // The dialog appears on startup counts 3, 7 and 10 and on every multiple of 30, until the
        // rated flag is set. A count of 0 passes the modulo test, but the >= 3 check rejects it;
        // 60 shows the dialog.
        val statCount = sharedPrefApi.getInt("PREF_STARTUP_COUNT")
        if (!sharedPrefApi.getBoolean("PREF_DID_RATE")) {
            if (statCount == 3 || statCount == 7 || statCount == 10 || statCount % 30 == 0) {
                if (statCount >= 3) {
                    askForRateDialog(this)
                }
            }
        }
    }

    /**
     * Both safe casts yield null if the adapter is not a HomeViewPagerAdapter or the registered
     * fragment is not a BaseContainerFragment.
     */
    private fun getCurrentBaseFragment(): BaseContainerFragment? =
        ((learnViewPager.adapter as? HomeViewPagerAdapter)?.getRegisteredFragment(learnViewPager.currentItem)) as? BaseContainerFragment

    private fun getBaseFragment(pos: Int): BaseContainerFragment? =
        (learnViewPager.adapter as? HomeViewPagerAdapter)?.getRegisteredFragment(pos) as? BaseContainerFragment

    fun showLoading(isShow: Boolean) {
        layoutProgressBar.visibility = when (isShow) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * zip waits for one emission from each of the three queries and calls setLocalData inside the
     * zip function. Only the final result is moved to the main thread. On error the spinner is
     * hidden, but loadingDataSuccessObservable is never emitted.
     */
    private fun getData() {
        showLoading(true)
        compositeDisposable.add(Observable.zip(
            WordRepository.getAllTopics(),
            WordRepository.getAllCategories(),
            WordRepository.getAllWords(),
            { topics, categories, words ->
                setLocalData(topics, categories, words)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDataLoaded()
            }, {
                it.printStackTrace()
                showLoading(false)
            })
        )
    }

    private fun importData() {
        showLoading(true)
        // Topics and categories are loaded synchronously here; the word lists come from the CSV
        // files in readerCSV.
        listTopics.addAll(this.loadListTopics())
        listCategory.addAll(this.loadCategories())

        readerCSV()
    }

    private fun readerCSV() {
        // Resources are parsed in this order, so words are appended to listWords grammar N1–N5
        // first, then vocabulary N1–N5, then small_topic.
        val listRawWord = arrayListOf(
            R.raw.gram_n1,
            R.raw.gram_n2,
            R.raw.gram_n3,
            R.raw.gram_n4,
            R.raw.gram_n5,
            R.raw.n1_voca,
            R.raw.n2_voca,
            R.raw.n3_voca,
            R.raw.n4_voca,
            R.raw.n5_voca,
            R.raw.small_topic
        )
        // Runs on an IO thread (subscribeOn), and the deletes are blocked on so they finish before
        // any parsing starts. Completion is delivered on the main thread, where saveDataToDb
        // starts the inserts.
        compositeDisposable.add(Completable.fromAction {
            // The old rows are cleared here, before the inserts start, so no delete can land after them.
            WordRepository.deleteWords().blockingFirst()
            WordRepository.deleteTopics().blockingFirst()
            WordRepository.deleteCategories().blockingFirst()
            for (rawId in listRawWord) {
                val inputStream: InputStream = this.resources.openRawResource(rawId)
                val csvFile = CSVRead(this)
                val rows = csvFile.read(inputStream)

                // The first row is the header
                if (rows.size > 0) {
                    // Starts at index 1 to skip the header. Rows with fewer than eight columns are
                    // dropped, and columns beyond the eighth are ignored.
                    for (i in 1 until rows.size) {
                        val arrayData = Arrays.asList(*rows[i])
                        if (arrayData.size >= 8) {
                            // The first argument is passed as null and the eight CSV columns
                            // follow in file order.
                            val wordStudy = WordStudy(
                                null, arrayData[0], arrayData[1], arrayData[2], arrayData[3],
                                arrayData[4], arrayData[5], arrayData[6], arrayData[7]
                            )
                            listWords.add(wordStudy)
                        }
                    }
                }
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            saveDataToDb()
        }, {
            it.printStackTrace()
        })
        )
    }

    private fun saveDataToDb() {
        // zip fires only after all three inserts have each emitted. The lists are then replaced
        // with what the inserts return, and the import flag is set just before the load signal.
        compositeDisposable.add(
            Observable.zip(
                WordRepository.insertTopics(listTopics),
                WordRepository.insertCategories(listCategory),
                WordRepository.insertWords(listWords),
                { topics, categories, words ->
                    setLocalData(topics, categories, words)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sharedPrefApi.put("PREF_IMPORT_DATA_SUCCESS", true)
                    onDataLoaded()
                }, {
                    it.printStackTrace()
                    showLoading(false)
                })
        )
    }

    fun setTitleBar(title: String) {
        tvTitle.text = title
        imgBuyApp.visibility =
            if (title == "Settings" || title == getString(R.string.copyright) || title == getString(R.string.about_us) || isPremium()) View.GONE else View.VISIBLE
        imgBack.visibility =
            if (title == getString(R.string.copyright) || title == getString(R.string.about_us)) View.VISIBLE else View.GONE
    }

    private fun setLocalData(topics: List<Topic>, categories: List<Category>, words: List<WordStudy>) {
        // Each list is cleared and refilled rather than reassigned, keeping the same instances
        // shared with other code.
        listTopics.clear()
        listTopics.addAll(topics)
        listCategory.clear()
        listCategory.addAll(categories)
        listWords.clear()
        listWords.addAll(words)
    }

    private fun onDataLoaded() {
        showLoading(false)
        // Uses setValue, so this must run on the main thread; both callers reach it after
        // observeOn(mainThread).
        loadingDataSuccessObservable.value = null
    }

    /**
     * Returns the first category whose id matches topic.category_id, formatted as "en: name":
     * category en "Food" and topic "Fruit" give "Food: Fruit". Returns "" when no category
     * matches.
     */
    fun getCategoryName(topic: Topic): String {
        listCategory.forEach {
            if (it.id == topic.category_id) {
                return it.en + ": " + topic.name
            }
        }
        return ""
    }

    fun updateListWords() {
        compositeDisposable.add(
            WordRepository.getAllWords()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listWords.clear()
                    listWords.addAll(it)
                })
        )
        // Runs at once, before the asynchronous word reload above has delivered.
        bottomMenu.hideItem(true)
    }

    override fun onBackPressed() {
        when (getCurrentBaseFragment()?.currentFragment) {
            // Bypass onBackPress for AboutUsFragment and CopyRightFragment
            is AboutUsFragment, is CopyRightFragment -> super.onBackPressed()
            else -> {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialog_exit_app)
                val window = dialog.window
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(null)

                // A medium-rectangle ad is created each time the dialog opens and is added into
                // the dialog's adView container.
                val adView = AdView(this)
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                adView.adUnitId = "YOUR_AD_UNIT_ID"
                val adViewContainer = dialog.findViewById<RelativeLayout>(R.id.adView)
                adViewContainer.addView(adView)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)

                val tvCancel = dialog.findViewById(R.id.tvCancel) as TextView
                tvCancel.safeClick {
                    dialog.dismiss()
                }
                val tvOK = dialog.findViewById(R.id.tvOK) as TextView
                tvOK.safeClick {
                    dialog.dismiss()
                    // Confirming ends the whole process rather than just finishing the activity.
                    android.os.Process.killProcess(android.os.Process.myPid())
                    System.exit(1)
                }
                dialog.show()
            }
        }
    }

}
