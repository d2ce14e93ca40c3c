/*
 * Shows one topic's word list with counts of remembered and studied words, plus a full-screen
 * dialog of swipeable word cards that can be read aloud with Japanese text-to-speech. initView
 * sets up speech and the snap listener. About half a second after resume, onPostResume reads the
 * topic from the intent and builds the dialog, adapters, click handlers and summary labels, in
 * that order, because the adapters and handlers use the dialog. Both adapters get the word list
 * reversed, so row or card position p is topicData.data.asReversed()[p]. Got-it and studied
 * changes go into the topic's own objects, into WordRepository and into WordProgressToday, while a
 * Timer counts study seconds that onPause saves per topic.
 */
package co.au.LearnJapanese.feature.listword

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseAdsActivity
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.kotlinextension.put
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.extention.helper.utils.getTimeStudied
import co.au.LearnJapanese.extention.helper.utils.getDateFromLong
import co.au.LearnJapanese.extention.helper.utils.updateHourSpent
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.askForTTSSeting
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showAddWidgetDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showPaymentDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUpgradeDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showYesNoDialog
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.home.learn.topics.topicsResource
import co.au.LearnJapanese.feature.listword.adapter.ListWordAdapter
import co.au.LearnJapanese.feature.listword.adapter.WordAdapter
import co.au.LearnJapanese.feature.test.TestActivity
import co.au.LearnJapanese.model.TopicData
import co.au.LearnJapanese.model.WordProgress
import co.au.LearnJapanese.model.WordStudy
import co.au.LearnJapanese.utils.WordProgressToday
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_list_word.*
import kotlinx.android.synthetic.main.fragment_study.*
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@LayoutId(R.layout.fragment_list_word)
class ListWordActivity : BaseAdsActivity() {
    /**
     * True from initView until the delayed setup in onPostResume has run, so that setup happens
     * once per initView.
     */
    private var isInjectData = true
    private lateinit var topicData: TopicData
    private lateinit var adapter: ListWordAdapter
    private lateinit var wordAdapter: WordAdapter
    /**
     * Stays true until the study timer first starts, either in injectData or when the cards first
     * show. onPostResume restarts the timer only after it is false.
     */
    internal var isStartTime = true
    /**
     * Seconds studied for this topic. It is loaded from the "<topic name>TIME" preference whenever
     * a timer starts and grows by one per tick.
     */
    private var countStudy = 0L
    var timer: Timer? = null
    /**
     * Built in initWordDialog during the delayed setup. Handlers that use it exist only after that
     * setup.
     */
    internal lateinit var dialog: Dialog
    private lateinit var snapHelper: SnapHelper
    private var showRomaji = false
    private var autoSound = false
    private lateinit var speak: TextToSpeech
    /**
     * True only when the engine started and Japanese was set with its data present. speak() is
     * silent otherwise, and the sound button opens the TTS settings instead.
     */
    private var initLanguageSuccess = false
    /**
     * Index of the card now shown, counted in the reversed list. updateWords sets it, and the
     * got-it and sound handlers read it.
     */
    private var pos = 0
    /**
     * Number of saved widgets, read during the delayed setup. Free users with one or more get the
     * upgrade dialog from Set Widget.
     */
    private var widgets = 0
    override fun onPostResume() {
        super.onPostResume()
        // A timer stopped by onPause counts on from the saved total when the screen returns.
        if (!isStartTime && timer == null) timeCounter()
        // Setup runs 500 ms after resume, and only once per initView, because isInjectData is
        // cleared at the end. Later resumes, and a screen already finishing, skip it.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isInjectData && !isFinishing) {
                autoSound = sharedPrefApi.getBoolean("PREF_AUTO_SOUND")
                showRomaji = sharedPrefApi.getBoolean("PREF_SHOW_ROMAJI")
                this.intent.extras?.let { bundle ->
                    if (bundle.containsKey(BUNDLE_TOPIC_DATA)) {
                        // The !! throws if the key is present but holds null.
                        topicData = bundle.getParcelable(BUNDLE_TOPIC_DATA)!!
                        initWordDialog()
                        initAdapter()
                        handleEvent()
                        injectData(topicData)
                        // reversed() gives a new list holding the same WordStudy objects, so flags
                        // changed through asReversed() in the dialog show in the rows once they
                        // are injected again.
                        adapter.injectData(topicData.data.reversed())
                        wordAdapter.injectData(topicData.data.reversed(), showRomaji)
                        Handler(Looper.getMainLooper()).postDelayed({ layoutProgressBar.visibility = View.GONE }, 1000)
                    }
                }
                // The widget count arrives asynchronously and updates widgets on the main thread.
                compositeDisposable.add(
                    WordRepository.getAllWidget()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { list ->
                            widgets = list.size
                        }
                )
                isInjectData = false
            }
        }, 500)
    }

    override fun initView() {
        super.initView()
        initSpeech()
        // Assigned here, before the delayed setup runs, because initAdapter hands this lateinit
        // listener to the snap scroll listener.
        listener = object : OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) {
                checkUpgrade {
                    // Each new snapped card passes the upgrade check, redraws all cards, then
                    // updates the counter, the got-it icon and auto sound.
                    wordAdapter.notifyDataSetChanged()
                    updateWords(position)
                }
            }
        }
        isInjectData = true
    }

    interface OnSnapPositionChangeListener {

        fun onSnapPositionChange(position: Int)
    }

    /**
     * Starts counting from the saved total: one tick per second, after a first one-second delay,
     * each added on the UI thread. The label is set once here from the loaded total and is not
     * refreshed by the ticks. Example: saved 120, 30 s pass, and countStudy is 150.
     */
    internal fun timeCounter() {
        timer = Timer()
        countStudy = sharedPrefApi.get<Long>("${topicData.topic.name!!}TIME") ?: 0L
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    countStudy += 1
                }
            }
        }, 1000, 1000)
        tvStudyTime.text = getString(R.string.studied_time, getTimeStudied(countStudy))
    }

    internal fun updateWords(pos: Int) {
        this.pos = pos
        if (autoSound) {
            speak(pos)
        }
        // Shown one-based. With 20 words, pos 0 shows "1/20" and is the last element of
        // topicData.data.
        dialog.tvCount.text = "${pos + 1}/${topicData.data.size}"
        dialog.imgGotIt.setImageResource(
            if (topicData.data.asReversed()[this.pos].isGotIt) {
                R.drawable.ic_remember_on
            } else {
                R.drawable.ic_remember_off
            }
        )
    }

    private lateinit var listener: OnSnapPositionChangeListener

    companion object {
        const val BUNDLE_TOPIC_DATA = "BUNDLE_TOPIC_DATA"
        const val REQUEST_CODE_LIST_WORD_ACTIVITY = 101
        const val REQUEST_CODE_CREATE_WIDGET = 112
    }

    override fun onPause() {
        // Runs only when a timer was started, so topics never studied save no time. Hours spent
        // grows by this session's seconds only: the total less what was saved before.
        timer?.run {
            cancel()
            // Example: saved 120, countStudy 150. The key becomes 150, and 30 seconds are added to
            // hours spent.
            val saved = sharedPrefApi.get<Long>("${topicData.topic.name}TIME") ?: 0L
            sharedPrefApi.put("${topicData.topic.name}TIME", countStudy)
            updateHourSpent(sharedPrefApi, countStudy - saved)
        }
        timer = null
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the engine created in initSpeech from initView, so speak is always set by the
        // time this runs.
        speak.stop()
        speak.shutdown()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tutorial only follows a successful widget creation. The flag is set only when the
        // user accepts, so declining asks again after the next widget.
        if (requestCode == REQUEST_CODE_CREATE_WIDGET && resultCode == RESULT_OK) {
            if (!sharedPrefApi.getBoolean("PREF_SHOW_TUTORIAL_ADD_WIDGET")) {
                showYesNoDialog(this, getString(R.string.widget_tutorial)) {
                    showAddWidgetDialog(this)
                    sharedPrefApi.put("PREF_SHOW_TUTORIAL_ADD_WIDGET", true)
                }
            }
        }
    }

    private fun initSpeech() {
        // The callback runs once the engine is ready or has failed. result starts as
        // LANG_AVAILABLE, so a failed status shows only the init-failure toast and skips the
        // language toasts below.
        speak = TextToSpeech(applicationContext) { status ->
            var result = TextToSpeech.LANG_AVAILABLE
            if (status == TextToSpeech.SUCCESS) {
                speak.language = Locale.JAPAN
                // The return value of setLanguage decides availability. Missing data and
                // unsupported language both leave initLanguageSuccess false.
                result = speak.setLanguage(Locale.JAPAN)
                initLanguageSuccess =
                    !(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                // 1.0 is the normal rate, so 0.8 reads a little slower.
                speak.setSpeechRate(0.8f)
            } else {
                initLanguageSuccess = false
                Toast.makeText(this, "initialization of tts failed", Toast.LENGTH_LONG).show()
            }
            if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(
                    this,
                    "tts does not support the Locale/language specified",
                    Toast.LENGTH_LONG
                ).show()
                initLanguageSuccess = false
            } else if (result == TextToSpeech.LANG_MISSING_DATA) {
                Toast.makeText(
                    this,
                    "tts is missing the data required for the locale/language specified",
                    Toast.LENGTH_LONG
                ).show()
                initLanguageSuccess = false
            }
        }
    }

    /**
     * Reads the hiragana when it is non-empty and falls back to word. QUEUE_FLUSH drops any speech
     * still queued, so fast swipes don't pile up audio.
     */
    private fun speak(position: Int) {
        if (initLanguageSuccess) {
            val study = topicData.data.asReversed()[position]
            val text: String? = if (study.hiragana != null && !study.hiragana.isNullOrEmpty()) {
                study.hiragana!!
            } else {
                study.word
            }
            speak.stop()
            speak.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    /**
     * The activity gets a vertical list of rows, and the dialog gets a horizontal card list.
     * PagerSnapHelper stops on one card per swipe, and listener fires once scrolling goes idle on
     * a snapped card.
     */
    private fun initAdapter() {
        adapter = ListWordAdapter(this)
        rcvListWord.layoutManager = LinearLayoutManager(this)
        rcvListWord.adapter = adapter
        wordAdapter = WordAdapter(this)
        dialog.rcvWords.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        dialog.rcvWords.adapter = wordAdapter
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(dialog.rcvWords)
        dialog.rcvWords.attachSnapHelperWithListener(
            snapHelper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            listener
        )
    }

    /**
     * Fills the summary. Example: 30 words with 5 got-it and 12 studied show 30 total, 5
     * remembered and 12 studied. The last-studied date and the timer appear only when at least one
     * word is studied.
     */
    private fun injectData(topicData: TopicData) {
        initButtonLayout()
        val size = topicData.data.filter { it.isGotIt }.size
        tvTotalPhrases.text = getString(R.string.total_phrases, topicData.data.size)
        tvRemember.text = getString(R.string.remembered, size)
        val countStudied = topicData.data.filter { it.isStudied }.size
        tvStudied.text = getString(R.string.studied, countStudied)
        tvTitle.text = topicData.topic.name

        if (countStudied > 0) {
            tvLastStudied.visibility = View.VISIBLE
            // If no date is stored under the topic name, now is used and saved, so the date stays
            // fixed on later visits until the cards are shown again.
            val lastStudied: Long =
                sharedPrefApi.get<Long>(topicData.topic.name!!) ?: System.currentTimeMillis()
            tvLastStudied.text = getString(
                R.string.last_studied,
                getDateFromLong(lastStudied, "MMM dd")
            )
            sharedPrefApi.put(topicData.topic.name!!, lastStudied)
            // Starting the timer here and clearing isStartTime stops the first showing of the
            // cards from creating a second Timer.
            timeCounter()
            isStartTime = false
        } else {
            // With nothing studied, no timer starts here. The cards' show listener starts it
            // later.
            tvStudyTime.text = getString(R.string.studied_time, "0h")
        }
    }

    private fun initButtonLayout() {
        btnSetWidget.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.set_widget)
        btnStudy.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.study)
        btnTest.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.test)
        btnSetWidget.findViewById<ImageView>(R.id.imgIcon).setImageResource(R.drawable.ic_add_widget)
        btnStudy.findViewById<ImageView>(R.id.imgIcon).setImageResource(R.drawable.ic_learn)
        btnTest.findViewById<ImageView>(R.id.imgIcon).setImageResource(R.drawable.ic_settings)
        // The lock shows only for pro topics when the user is not premium, matching the payment
        // branch in the Set Widget handler.
        btnSetWidget.findViewById<ImageView>(R.id.imgLock).visibility =
            if (!isPremium() && topicData.topic.is_pro == 1) View.VISIBLE
            else View.GONE
    }

    private fun handleEvent() {
        btnTest.safeClick {
            val bundle = Bundle().apply {
                putParcelable("BUNDLE_TOPIC_DATA_TEST", topicData)
            }
            navigator.startActivityWithTransition(this, TestActivity::class.java, bundle)
        }

        // A row opens the dialog on the same index, since rows and cards share the reversed order.
        // The itemCount check skips scrolling past the cards.
        adapter.setListener(object : ListWordAdapter.ListWordAdapterListener {
            override fun onItemClick(wordStudy: WordStudy, pos: Int) {
                sharedPrefApi.put("PREF_IS_STUDIED", true)
                checkUpgrade {
                    dialog.show()
                    if (wordAdapter.itemCount > pos) {
                        dialog.rcvWords.scrollToPosition(pos)
                        updateWords(pos)
                    }
                }
            }

        })

        imgCloseActivity.safeClick {
            onBackPressed()
        }

        // Flips got-it on the current card, keeps today's remembered count at zero or above, saves
        // the flag and a progress row for today, and marks the word studied the first time.
        dialog.layoutGotIt.safeClick {
            if (topicData.data.asReversed()[pos].isGotIt) {
                dialog.imgGotIt.setImageResource(R.drawable.ic_remember_off)
                topicData.data.asReversed()[pos].isGotIt = false
                if (WordProgressToday.wordRemember > 0)
                    WordProgressToday.wordRemember -= 1
            } else {
                dialog.imgGotIt.setImageResource(R.drawable.ic_remember_on)
                topicData.data.asReversed()[pos].isGotIt = true
                WordProgressToday.wordRemember += 1
            }
            compositeDisposable.add(
                WordRepository.updateWordGotIt(topicData.data.asReversed()[pos].keyId!!, topicData.data.asReversed()[pos].isGotIt)
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe()
            )
            compositeDisposable.add(
                WordRepository.insertWordProgress(
                    WordProgress(
                        WordProgressToday.date,
                        WordProgressToday.wordStudied,
                        WordProgressToday.wordRemember
                    )
                ).subscribe()
            )
            if (!topicData.data.asReversed()[pos].isStudied) {
                topicData.data.asReversed()[pos].isStudied = true
                compositeDisposable.add(WordRepository.updateWordStudied(topicData.data.asReversed()[pos].keyId!!).subscribe())
            }
        }

        // Tapping a card reads trans1, or an empty string when it is null.
        wordAdapter.setListener(object : WordAdapter.ListWordAdapterListener {
            override fun onItemClick(wordStudy: WordStudy) {
                speak.speak(wordStudy.trans1 ?: "", TextToSpeech.QUEUE_FLUSH, null, null)
            }

            // Called by the card adapter with a card position. Each call adds one to today's
            // studied count and writes a progress row. The word's studied flag is saved only the
            // first time.
            override fun onStudiedWordCallback(pos: Int) {
                // Elvis binds tighter than ==, so an unset ads level counts as 0 and the ads
                // studied-word counter grows.
                if (sharedPrefApiAds.get<Int>("PREFS_ADS_LEVEL") ?: 0 == 0) {
                    val countWordStudied = sharedPrefApiAds.get<Int>("PREFS_COUNT_WORD_STUDIED") ?: 0
                    sharedPrefApiAds.put("PREFS_COUNT_WORD_STUDIED", countWordStudied + 1)
                }
                WordProgressToday.wordStudied += 1
                compositeDisposable.add(
                    WordRepository.insertWordProgress(
                        WordProgress(
                            WordProgressToday.date,
                            WordProgressToday.wordStudied,
                            WordProgressToday.wordRemember
                        )
                    ).subscribe()
                )
                if (!topicData.data.asReversed()[pos].isStudied) {
                    topicData.data.asReversed()[pos].isStudied = true
                    compositeDisposable.add(WordRepository.updateWordStudied(topicData.data.asReversed()[pos].keyId!!).subscribe())
                }
            }
        })

        // Without working Japanese speech, the sound button opens the TTS settings prompt instead
        // of speaking.
        dialog.layoutSound.safeClick {
            if (!initLanguageSuccess) {
                askForTTSSeting(this)
            } else speak(pos)
        }

        dialog.imgClose.safeClick {
            dialog.dismiss()
        }

        // Showing the cards, from a row or from Study, is studying: the topic's last-studied date
        // becomes now, and the study timer starts the first time.
        dialog.setOnShowListener {
            sharedPrefApi.put(topicData.topic.name!!, System.currentTimeMillis())
            if (isStartTime) {
                isStartTime = false
                timeCounter()
            }
        }

        // After the cards close, the rows and counts are rebuilt from topicData, so marks made in
        // the dialog show in the list.
        dialog.setOnDismissListener {
            adapter.injectData(topicData.data.reversed())
            val size = topicData.data.filter { it.isGotIt }.size
            tvRemember.text = getString(R.string.remembered, size)
            val countStudied = topicData.data.filter { it.isStudied }.size
            tvStudied.text = getString(R.string.studied, countStudied)
        }

        // Jumps to the first card before the upgrade check, then shows the dialog. An empty topic
        // opens the dialog with no card selected.
        btnStudy.safeClick {
            if (wordAdapter.itemCount > 0) {
                dialog.rcvWords.scrollToPosition(0)
                updateWords(0)
            }
            sharedPrefApi.put("PREF_IS_STUDIED", true)
            checkUpgrade {
                dialog.show()
            }
        }

        // Non-premium users get the payment dialog for a pro topic, or the upgrade dialog once any
        // widget exists. Otherwise the widget editor opens with REQUEST_CODE_CREATE_WIDGET, which
        // onActivityResult answers.
        btnSetWidget.safeClick {
            if (!isPremium()) {
                if (topicData.topic.is_pro == 1) {
                    showPaymentDialog(this)
                    return@safeClick
                }
                if (widgets >= 1) {
                    showUpgradeDialog(this, getString(R.string.widget_upgrade))
                    return@safeClick
                }
            }
            navigator.startActivityForResult(
                this,
                EditWidgetActivity::class.java,
                Bundle().apply { put(BUNDLE_TOPIC_DATA, topicData) },
                REQUEST_CODE_CREATE_WIDGET
            )
        }
    }

    private fun initWordDialog() {
        dialog = Dialog(this)
        dialog.setContentView(R.layout.fragment_study)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setBackgroundDrawable(null)
        // A null id counts as 0. Ids under 53 use the jlpt image, and other ids look up
        // topicsResource, using 0 when the id is missing.
        if ((topicData.topic.id ?: 0) < 53) {
            dialog.imgTopic.setImageResource(R.drawable.jlpt)
        } else {
            dialog.imgTopic.setImageResource(topicsResource[topicData.topic.id] ?: 0)
        }
        // The counter starts at the first card until updateWords changes it.
        dialog.tvCount.text = "1/${topicData.data.size}"
    }

    /**
     * Attaches the snap helper and adds a SnapOnScrollListener that reports snapped positions. The
     * default notifies during scrolling, but initAdapter asks for idle state only.
     */
    fun RecyclerView.attachSnapHelperWithListener(
        snapHelper: SnapHelper,
        behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
        onSnapPositionChangeListener: OnSnapPositionChangeListener
    ) {
        snapHelper.attachToRecyclerView(this)
        val snapOnScrollListener =
            SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
        addOnScrollListener(snapOnScrollListener)
    }

    override fun onBackPressed() {
        // Sends topicData back so the caller sees the got-it and studied flags changed here. Before
        // the delayed setup has read it, there is nothing to send.
        if (::topicData.isInitialized) navigator.finishActivityWithResult(this, Intent().apply {
            putExtra(BUNDLE_TOPIC_DATA, topicData)
        }, REQUEST_CODE_LIST_WORD_ACTIVITY)
        super.onBackPressed()
    }

    /**
     * Pro topics for non-premium users go through the ads dialog, and the action runs from
     * whichever of its two callbacks fires. Other topics run the action at once.
     */
    private fun checkUpgrade(checkSuccess: () -> Unit) {
        if (topicData.topic.is_pro == 1 && !isPremium()) {
            showAdsDialog(object : BaseAdsActivity.OnAdsClickListener {
                override fun onAdsClick() {
                    checkSuccess()
                }
            }) {
                checkSuccess()
            }
            return
        }
        checkSuccess()
    }
}
