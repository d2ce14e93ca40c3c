/*
 * Runs the home dashboard: study counters, a random word with speech and a got-it toggle, up to
 * four recently opened topics, and a paged bar-and-line chart of daily progress. filterData starts
 * every refresh. It runs when the activity's loadingDataSuccessObservable emits and
 * PREF_CONTAINS_HOME is set, or on resume while the activity's isAllowRandomWord flag is raised.
 * It counts in the background before injectData fills the views, and separately loads WordProgress
 * rows. prepareDataProgress slices those rows into ten-entry pages in progress, and the arrow
 * buttons move currentPosition across them, redrawing through initChart. The speech engine is
 * built in initView and shut down in onDestroyView.
 */
package co.au.LearnJapanese.feature.home.home

import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.replaceValid
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.extention.helper.utils.convertToList
import co.au.LearnJapanese.extention.helper.utils.getHourSpent
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUpdateLanguageDialog
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.listword.ListWordActivity
import co.au.LearnJapanese.model.TopicData
import co.au.LearnJapanese.model.WordProgress
import co.au.LearnJapanese.model.WordStudy

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Locale

import kotlin.random.Random

@LayoutId(R.layout.fragment_home)
class HomeFragment : BaseFragment() {
    /**
     * Assigned in initSpeech from initView; speaking only happens once initLanguageSuccess has
     * been set by the engine's init callback.
     */
    private lateinit var speak: TextToSpeech
    /**
     * The word on the card, taken by reference from the activity's listWords, so toggling isGotIt
     * here also changes that shared entry. It stays null until a word is picked; the sound button
     * then speaks an empty string and the got-it button does nothing.
     */
    private var word: WordStudy? = null
    private var isRandomWord = false
    /**
     * These three counters are written by the background action in filterData and read on the main
     * thread by injectData once that action completes.
     */
    private var countStudied = 0
    private var countRemembered = 0
    private var countTopicMastered = 0
    /**
     * Loaded in injectData; null before the first refresh. The click handlers check its size
     * before indexing.
     */
    private var listRecently: ArrayList<TopicData>? = null
    /**
     * True only when the engine initialised and accepted the Japanese locale; false routes the
     * sound button to the update-language dialog.
     */
    private var initLanguageSuccess = false
    /**
     * WordProgress rows from the repository, replaced wholesale on each load.
     */
    private var lstChart = ArrayList<WordProgress>()
    /**
     * Index into progress of the page being charted; prepareDataProgress sets it to the last page
     * and the arrows move it by one.
     */
    var currentPosition = 0
    /**
     * Chart pages rebuilt by getDataProgress, each holding at most ten entries.
     */
    val progress = ArrayList<Progress>()

    /**
     * One chart page: three parallel lists of equal length, where index i of each refers to the
     * same progress row.
     */
    data class Progress(
        var lstDate: MutableList<String>,
        var lstWordStudied: MutableList<Int>,
        var lstWordRemembered: MutableList<Int>
    )

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }


    override fun onBackPressedCallback() {

    }


    /**
     * Creates the speech engine, hides the extended part of the word card, and subscribes to the
     * activity's loading signal for refreshes.
     */
    override fun initView() {
        super.initView()

        initSpeech()
        val layoutWord = requireView().findViewById<LinearLayout>(R.id.layoutWord)
        val layoutExtend = layoutWord.findViewById<LinearLayout>(R.id.layoutExtend)
        layoutExtend.visibility = View.GONE

        (requireActivity() as HomeActivity).loadingDataSuccessObservable.observe(viewLifecycleOwner) {
            // The observer is bound to viewLifecycleOwner, so it stops with the view; a missing or
            // empty PREF_CONTAINS_HOME skips the refresh.
            val containsHome = sharedPrefApi.get(
                "PREF_CONTAINS_HOME",
                String::class.java
            )
            if (containsHome.isNullOrEmpty().not()) {
                filterData()
            }
        }
     }

    /**
     * Runs on the main thread after filterData's counting finishes, filling the four stats, a new
     * random word and the recent-topic rows. A missing PREF_HOUR_SPENT counts as 0.
     */
    private fun injectData() {
        val hourSpent: Long = sharedPrefApi.get(
            "PREF_HOUR_SPENT",
            Long::class.java
        ) ?: 0L
        requireView().findViewById<TextView>(R.id.tvWordRemembered).text = countRemembered.toString()


        requireView().findViewById<TextView>(R.id.tvWordStudied).text = countStudied.toString()

        requireView().findViewById<TextView>(R.id.tvTopicMastered).text =
            countTopicMastered.toString()
        requireView().findViewById<TextView>(R.id.tvHourSpent).text =
            getHourSpent(hourSpent)

        injectRandomWord()
        // Re-read on every refresh, so topics opened since the last one are included.
        listRecently = convertToList(sharedPrefApi)
        // Recent topics, newest first, fill fixed rows: index 0 the topic row, 1 the grammar row, 2
        // the common row and 3 the JLPT row. Each row is shown only when the list reaches its index.
        if (listRecently == null) {
            // No stored history hides the whole recent section.
            requireView().findViewById<LinearLayout>(R.id.layoutRecent).visibility = View.GONE

        } else {
            // The thresholds nest: a list of 2 shows the topic row from index 0 and the grammar
            // row from index 1, and the common and JLPT blocks are not touched.
            if (listRecently!!.size >= 4) {
                requireView().findViewById<LinearLayout>(R.id.layoutCurrentJLPT).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCurrentJLPT).text =
                    (requireActivity() as HomeActivity).getCategoryName(listRecently!![3].topic)

            }
            if (listRecently!!.size >= 3) {
                requireView().findViewById<LinearLayout>(R.id.layoutCurrentCommon).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCurrentCommon).text =
                    (requireActivity() as HomeActivity).getCategoryName(listRecently!![2].topic)

            }
            if (listRecently!!.size >= 2) {
                requireView().findViewById<LinearLayout>(R.id.layoutCurrentGrammar).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCurrentGrammar).text =
                    (requireActivity() as HomeActivity).getCategoryName(listRecently!![1].topic)

            }
            if (listRecently!!.size >= 1) {
                requireView().findViewById<LinearLayout>(R.id.layoutCurrentTopic).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCurrentTopic).text =
                    (requireActivity() as HomeActivity).getCategoryName(listRecently!![0].topic)

            }
            // An empty list hides the section just as null does.
            if (listRecently?.size == 0) {
                requireView().findViewById<LinearLayout>(R.id.layoutRecent)?.visibility = View.GONE

            }
        }

    }

    /**
     * Picks a uniformly random entry from the activity's words; a null or empty list leaves the
     * card as it was.
     */
    private fun injectRandomWord() {
         val listWords =
            (requireActivity() as HomeActivity).listWords
        if (listWords.isNullOrEmpty().not()) {
            // nextInt(size) returns 0 to size - 1, e.g. 0 to 4 for five words.
            val random = Random.nextInt(listWords.size)
            if (listWords.size > random) {
                listWords[random].let {
                    word = it
                    val layoutWord = requireView().findViewById<LinearLayout>(R.id.layoutWord)
                    // Text fields pass through replaceValid before display.
                    layoutWord.findViewById<TextView>(R.id.tvWord).text = it.word?.replaceValid()
                    layoutWord.findViewById<TextView>(R.id.tvMeaning).text = it.meaning?.replaceValid()
                    layoutWord.findViewById<LinearLayout>(R.id.layoutMean).visibility = View.VISIBLE
                    val romaji = it.romaji?.replaceValid()
                    // An empty romaji yields no suffix; otherwise it is wrapped by the
                    // R.string.hiragana format.
                    val displayRomaji =
                        if (romaji == "") "" else requireContext().getString(
                            R.string.hiragana, romaji
                        )
                    val displayHiragana = it.hiragana?.replaceValid()
                    // With PREF_SHOW_ROMAJI on, the line shows hiragana followed by the formatted
                    // romaji, otherwise hiragana alone.
                    if (sharedPrefApi.getBoolean("PREF_SHOW_ROMAJI")) {
                        layoutWord.findViewById<TextView>(R.id.tvRomaji).text =
                            "$displayHiragana $displayRomaji"
                    } else {
                        layoutWord.findViewById<TextView>(R.id.tvRomaji).text =
                            "$displayHiragana"
                    }
                    // The icon mirrors the stored isGotIt flag of the picked word.
                    if (it.isGotIt.not()) {
                        requireView().findViewById<ImageView>(R.id.imgGotIt)
                            .setImageResource(R.drawable.ic_remember_off)

                    } else {
                        requireView().findViewById<ImageView>(R.id.imgGotIt)
                            .setImageResource(R.drawable.ic_remember_on)
                    }
                }
            }
        }

    }

    override fun handleEvent() {
        super.handleEvent()
        // Each recent row opens the topic at its fixed index, and the size checks match the
        // thresholds that made the row visible.
        requireView().findViewById<View>(R.id.layoutCurrentTopic).safeClick({
            listRecently?.let {
                if (it.isNullOrEmpty()
                        .not()
                ) {
                    goToListWord(it.first())
                }
            }

        })
        requireView().findViewById<View>(R.id.layoutCurrentGrammar).safeClick({
            listRecently?.let {
                if (it.size > 1) {
                    goToListWord(it[1])
                }
            }

        })

        requireView().findViewById<View>(R.id.layoutCurrentCommon).safeClick({
            listRecently?.let {
                if (it.size > 2) {
                    goToListWord(it[2])
                }
            }

        })
        requireView().findViewById<View>(R.id.layoutCurrentJLPT).safeClick({
            listRecently?.let {
                if (it.size > 3) {
                    goToListWord(it[3])
                }
            }

        })


        requireView().findViewById<View>(R.id.imgSounddd).safeClick({
            if (initLanguageSuccess.not()) {
                showUpdateLanguageDialog(requireContext())
            } else {
                // Hiragana is spoken when present, else the written word. stop plus QUEUE_FLUSH
                // cut off any speech still playing, so repeated taps do not pile up.
                val text = if (word?.hiragana.isNullOrEmpty()) word?.word else word?.hiragana
                speak.stop()
                speak.speak(text ?: "", TextToSpeech.QUEUE_FLUSH, null, null)

            }
        })
        // Flips the flag in memory and on the icon first, then persists it. keyId must be non-null
        // for the update call.
        requireView().findViewById<View>(R.id.imgGotIt).safeClick({
            word?.let { word ->
                if (word.isGotIt) {
                    requireView().findViewById<ImageView>(R.id.imgGotIt)
                        .setImageResource(R.drawable.ic_remember_off)
                    word.isGotIt = false
                } else {
                    requireView().findViewById<ImageView>(R.id.imgGotIt)
                        .setImageResource(R.drawable.ic_remember_on)
                    word.isGotIt = true

                }
                // Tracked in compositeDisposable with the fragment's other subscriptions.
                compositeDisposable.add(
                    WordRepository.updateWordGotIt(
                        word.keyId!!,
                        word.isGotIt
                    )
                        .observeOn(
                            io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                        ).subscribe())
            }
        })

        requireView().findViewById<ImageButton>(R.id.imgLeft)
            ?.safeClick({
                // Disabled buttons receive no clicks, which keeps the index in range. With 3 pages
                // at index 1, pressing left gives 0, so left is disabled and right stays enabled.
                currentPosition -= 1
                setArrowClickable(requireView().findViewById(R.id.imgRight), currentPosition < progress.size - 1)
                setArrowClickable(requireView().findViewById(R.id.imgLeft), currentPosition > 0)
                initChart(
                    progress[currentPosition].lstDate,
                    progress[currentPosition].lstWordStudied,
                    progress[currentPosition].lstWordRemembered
                )
            })

        requireView().findViewById<ImageButton>(R.id.imgRight)
            ?.safeClick({
                // Mirror of the left arrow: with 3 pages at 1, pressing right gives 2, which
                // disables right (2 < 2 is false) and keeps left enabled.
                currentPosition += 1
                 setArrowClickable(requireView().findViewById(R.id.imgRight), currentPosition < progress.size - 1)
                setArrowClickable(requireView().findViewById(R.id.imgLeft), currentPosition > 0)
                initChart(
                    progress[currentPosition].lstDate,
                    progress[currentPosition].lstWordStudied,
                    progress[currentPosition].lstWordRemembered
                )
            })
    }

    /**
     * Opens the word list for one topic, expecting a result under REQUEST_CODE_LIST_WORD_ACTIVITY.
     */
    private fun goToListWord(topicData: TopicData?) {
        val bundle = Bundle()
        // The saved entry holds the words as they were when it was opened: take the current ones.
        val words = (requireActivity() as HomeActivity).listWords.filter { it.topic_id?.trim()?.toInt() == topicData?.topic?.id }
        // A null topicData puts a null parcelable under the key.
        bundle.putParcelable(
            "BUNDLE_TOPIC_DATA",
            topicData?.let { TopicData(it.topic, words.toMutableList()) }
        )
        navigator.startActivityForResultWithFragmentUpDownTransaction(
            this, requireContext(),
            ListWordActivity::class.java,
            ListWordActivity.REQUEST_CODE_LIST_WORD_ACTIVITY,
            bundle
        )

    }

    /**
     * The init callback runs asynchronously after construction, so initLanguageSuccess stays false
     * until it fires.
     */
    private fun initSpeech() {
        speak = TextToSpeech(requireContext()) {
            // Starting from LANG_AVAILABLE keeps the two locale checks below from firing when
            // initialisation itself failed.
            var language = TextToSpeech.LANG_AVAILABLE
            if (it == TextToSpeech.SUCCESS) {
                // setLanguage reports missing data or an unsupported locale through its return
                // value, and the checks below then clear the flag that was just set.
                language = speak.setLanguage(Locale.JAPAN)
                // Speech is slowed to 0.8 of normal rate.
                speak.setSpeechRate(0.8f)
                initLanguageSuccess = true
            } else {
                initLanguageSuccess = false
                Toast.makeText(
                    requireContext(),
                    "initialization of tts failed",
                    Toast.LENGTH_LONG
                ).show()
            }
            if (language == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(
                    requireContext(),
                    "tts does not support the Locale/language specified",
                    Toast.LENGTH_LONG
                ).show()
                initLanguageSuccess = false

            }
            if (language == TextToSpeech.LANG_MISSING_DATA) {
                Toast.makeText(
                    requireContext(),
                    "tts is missing the data required for the locale/language " +
                            "specified",
                    Toast.LENGTH_LONG
                ).show()
                initLanguageSuccess = false

            }
        }
    }

    override fun onDestroyView() {
        // Releases the engine before the view goes away; a new one is built when initView runs
        // again.
        speak.shutdown()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after one refresh, so later resumes do not recount until the
        // activity raises it again.
        if ((requireActivity() as HomeActivity).isAllowRandomWord) {
            filterData()
            (requireActivity() as HomeActivity).isAllowRandomWord = false
        }
    }

    /**
     * Starts two independent loads: the counting action followed by injectData, and the progress
     * rows followed by the chart. Nothing orders the two against each other.
     */
    private fun filterData() {
        (requireActivity() as HomeActivity).showLoading(true)
        // The counting runs on the single scheduler, one refresh after another, and injectData runs
        // on the main thread only after it finishes. The counters are reset first, so a repeated
        // refresh does not add to the old totals.
        val countingDisposable = Completable.fromAction {
            countStudied = 0
            countRemembered = 0
            countTopicMastered = 0
            // The activity's lists are read inside the background action, off the main thread.
            val lstTopics = (requireActivity() as HomeActivity).listTopics
            val lstWords = (requireActivity() as HomeActivity).listWords

            // A topic counts as mastered when its remembered count equals its word count. A topic
            // of 5 words with 5 marked is mastered and with 4 is not; a topic with no matching
            // words gives 0 == 0 and also counts.
            lstTopics.forEach { topic ->
                val words = lstWords.filter { word ->
                    word.topic_id?.trim()?.toInt() == topic.id
                }
                // Studied and remembered are counted separately, so one word can add to both
                // totals.
                val totalStudied = words.filter { it.isStudied }
                countStudied += totalStudied.size
                val totalRemembered = words.filter { it.isGotIt }
                countRemembered += totalRemembered.size
                if (totalRemembered.size == words.size) {
                    countTopicMastered++
                }
            }


        }.subscribeOn(
            Schedulers.single()
        )
            .observeOn(
                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
            ).subscribe({
                (requireActivity() as HomeActivity).showLoading(false)
                injectData()
            }, { error ->
                error.printStackTrace()
                (requireActivity() as HomeActivity).showLoading(false)
            })
        // The progress query runs on the io scheduler and its rows come back on the main thread.
        compositeDisposable.add(
            WordRepository.getAllWordProgress().subscribeOn(
                Schedulers.io()
            ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Clearing first keeps a second refresh from appending duplicate rows.
                        lstChart.clear()
                        lstChart.addAll(it)
                        prepareDataProgress()
                    },
                    {
                        it.printStackTrace()
                    })
        )

        // The counting subscription is added to the same composite as the progress load.
        compositeDisposable.add(countingDisposable)
    }

    private fun initChart(
        lstDate: MutableList<String>,
        lstWordStudied: MutableList<Int>,
        lstWordRemembered: MutableList<Int>
    ) {
        // Returns early when the layout has no chart view.
        if (requireView().findViewById<CombinedChart>(R.id.chart) == null) {
            return
        }
        // Bars are drawn first, so the remembered line sits on top of them.
        requireView().findViewById<CombinedChart>(R.id.chart).setDrawOrder(
            arrayOf(
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
            )
        )
        val xAxis = requireView().findViewById<CombinedChart>(R.id.chart).getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.axisMinimum = 0f
        // The first of a month ("01/MM/yy") is labelled day/month, other dates with the day only
        val lstDateFormat = ArrayList<String>()
        lstDate.forEach {
            // For example, "01/03/24" becomes "01/03" and "15/03/24" becomes "15".
            if (it.split("/").first() == "01") {
                lstDateFormat.add("${it.split("/")[0]}/${it.split("/")[1]}")
            }else{
                lstDateFormat.add( "${it.split("/").first()}")

            }
        }

        // Labels follow entry order, one per page entry, matching the x positions used in
        // generateBarData and generateLineData.
        xAxis.valueFormatter = IndexAxisValueFormatter(lstDateFormat)

        val data = CombinedData()
        val lineData = generateLineData(lstWordRemembered)
        data.setData(lineData)
        val barData = generateBarData(lstWordStudied)
        data.setData(barData)

        requireView().findViewById<CombinedChart>(R.id.chart).description.text = ""
        requireView().findViewById<CombinedChart>(R.id.chart).description.isEnabled = false
        requireView().findViewById<CombinedChart>(R.id.chart).setBackgroundColor(Color.WHITE)
        requireView().findViewById<CombinedChart>(R.id.chart).setHighlightFullBarEnabled(false)
        requireView().findViewById<CombinedChart>(R.id.chart).setPinchZoom(false)
        requireView().findViewById<CombinedChart>(R.id.chart).setScaleEnabled(false)


        //axisRight
        requireView().findViewById<CombinedChart>(R.id.chart).axisRight.setDrawGridLines(false)
        requireView().findViewById<CombinedChart>(R.id.chart).axisRight.isEnabled = false

        //axisLeft
        requireView().findViewById<CombinedChart>(R.id.chart).axisLeft.setDrawGridLines(false)

        //xAxis
        requireView().findViewById<CombinedChart>(R.id.chart).xAxis.setDrawGridLines(false)
        requireView().findViewById<CombinedChart>(R.id.chart).xAxis.axisMinimum = 0f
        // The fixed 0 to 10 range matches the ten-entry page size, so a shorter last page leaves
        // empty slots on the right.
        requireView().findViewById<CombinedChart>(R.id.chart).xAxis.axisMaximum = 10f
        requireView().findViewById<CombinedChart>(R.id.chart).xAxis.setLabelCount(10)
        // Centred labels line up with the entries placed at index + 0.5.
        xAxis.setCenterAxisLabels(true)
        requireView().findViewById<CombinedChart>(R.id.chart).setHighlightFullBarEnabled(false)

        requireView().findViewById<CombinedChart>(R.id.chart).data = data

        // The chart is redrawn after the new data is set.
        requireView().findViewById<CombinedChart>(R.id.chart).invalidate()
    }

    /**
     * Entry i is placed at x = i + 0.5 with the studied count as its height; a studied count of 7
     * at index 0 gives a bar at (0.5, 7).
     */
    private fun generateBarData(lstWordStudied: MutableList<Int>): BarData? {
        val entries = ArrayList<BarEntry>()
        for (index in lstWordStudied.indices) {
            entries.add(BarEntry(index + 0.5f, lstWordStudied[index].toFloat()))
        }

        val bardataset =
            BarDataSet(entries, "Word Studied")
        bardataset.color = Color.rgb(255, 97, 96)
        bardataset.setDrawValues(false)
        bardataset.valueTextColor = Color.WHITE
        return BarData(bardataset)

    }

    /**
     * Uses the same index + 0.5 x positions as the bars, so each point sits over its day's bar,
     * plotted against the left axis.
     */
    private fun generateLineData(lstWordRemembered: MutableList<Int>): LineData? {
        val lineData = LineData()
        val entries = ArrayList<Entry>()

        for (index in lstWordRemembered.indices) entries.add(
            Entry(
                index + 0.5f,
                lstWordRemembered[index].toFloat()

            )
        )
        val set = LineDataSet(entries, "Word Remember")
        set.setDrawValues(false)
        set.color = Color.rgb(82, 82, 82)
        set.lineWidth = 2.5f
        set.circleColor = Color.rgb(240, 238, 70)
        set.circleRadius = 2f
        set.fillColor = Color.rgb(240, 238, 70)
        set.mode = LineDataSet.Mode.LINEAR
        set.axisDependency = YAxis.AxisDependency.LEFT
        lineData.addDataSet(set)
        return lineData
    }

    /**
     * Without subscribeOn the action runs synchronously on the calling main thread, so the pages
     * are complete before the completion handler draws.
     */
    private fun prepareDataProgress() {
        compositeDisposable.add(
            Completable.fromAction({
                getDataProgress(lstChart)
            })
                .subscribe(
                    {
                        if (progress.isEmpty().not()) {
                            // The chart opens on the last page, where right is disabled and left
                            // is enabled only when more than one page exists.
                            currentPosition = progress.size - 1
                            setArrowClickable(requireView().findViewById(R.id.imgRight), currentPosition < progress.size - 1)
                            setArrowClickable(requireView().findViewById(R.id.imgLeft), currentPosition > 0)
                            initChart(
                                progress[currentPosition].lstDate,
                                progress[currentPosition].lstWordStudied,
                                progress[currentPosition].lstWordRemembered
                            )
                        } else {
                            // With no progress rows both arrows are disabled and the chart is left
                            // unchanged.
                            setArrowClickable(requireView().findViewById(R.id.imgRight),false)
                            setArrowClickable(requireView().findViewById(R.id.imgLeft), false)
                        }
                    },
                    { error -> error.printStackTrace() }))
    }

    /**
     * Flattens the rows into three parallel lists and cuts them into pages. For 23 rows, start and
     * end step through 0 to 10, 10 to 20, then 20 to 30 clamped to 23, giving pages of 10, 10 and
     * 3. Exactly 10 rows give one page, and no rows give none.
     */
    private fun getDataProgress(lstProgress: List<WordProgress>) {
        val lstDate = ArrayList<String>()
        val lstWordStudied = ArrayList<Int>()
        val lstWordRemember = ArrayList<Int>()

        // Cleared first so a reload replaces the pages instead of adding to them.
        progress.clear()

        lstProgress.forEach { wordProgress ->
            lstDate.add(wordProgress.date)
            lstWordStudied.add(wordProgress.wordStudied)
            lstWordRemember.add(wordProgress.wordRemember)
        }
        // Split the progress into pages of up to 10 entries
        var start = 0
        while (lstDate.isNotEmpty()) {
            var end = start + 10
            if (end <= lstDate.size - 1) {

            } else {
                end = lstDate.size
            }
            if (start >= lstDate.size) {
                break
            }
            // subList returns views of the local lists, which are not changed afterwards, so the
            // pages stay consistent.
            val lstDateChild = lstDate.subList(start, end)
            val lstWordStudiedChild = lstWordStudied.subList(start, end)
            val lstWordRememberChild = lstWordRemember.subList(start, end)

            progress.add(
                Progress(
                    lstDateChild,
                    lstWordStudiedChild,
                    lstWordRememberChild
                )
            )
            start = end
        }


    }

    /**
     * Greys out and disables the button, or tints it with the primary colour and enables it; a
     * null button is ignored.
     */
    private fun setArrowClickable(img: ImageButton?, isEnable: Boolean) {
        if (isEnable) {
            img?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
            img?.isEnabled = true
        } else {
            img?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.doveGray)
            img?.isEnabled = false

        }
    }
}
