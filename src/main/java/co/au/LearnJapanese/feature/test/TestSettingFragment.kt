/*
 * Lets the learner configure a vocabulary test for the topic held by TestActivity, then builds the
 * question list for it. initView restores the saved PracticeSetting from shared preferences into
 * the switches, the question-count spinner and the language label, and handleEvent wires the
 * controls that change the same fields. Each of the four mode buttons sets the mode flags and
 * calls createQuestionTest, which may gate pro topics behind a rewarded ad. It then runs
 * injectListWordTest, which turns the topic words into WordTest items and opens TestFragment with
 * them. topicData must be set in initView before any other method reads it.
 */
package co.au.LearnJapanese.feature.test

import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseAdsActivity
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.extention.helper.replaceValid
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUnlockFeatureDialog
import co.au.LearnJapanese.model.PracticeSetting
import co.au.LearnJapanese.model.TopicData
import co.au.LearnJapanese.model.WordStudy
import co.au.LearnJapanese.model.WordTest
import com.google.gson.Gson
import java.util.Collections
import java.util.Random

@LayoutId(R.layout.fragment_test_setting)
class TestSettingFragment : BaseFragment() {

    companion object {
        fun newInstance(): TestSettingFragment {
            return TestSettingFragment()
        }
    }

    /**
     * Questions built by injectListWordTest; cleared at the start of each build and then handed to
     * TestFragment.
     */
    private var listTest: ArrayList<WordTest> = ArrayList()
    /**
     * Working copy of the topic words, refilled and shuffled on each build so the topic's own list
     * keeps its order.
     */
    private var listWordTest: ArrayList<WordStudy> = ArrayList()
    /**
     * Assigned in initView only when TestActivity holds a topic; reading it before any assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var topicData: TopicData
    /**
     * The switch listeners in handleEvent keep this or isTrueFalse true: switching one off while
     * the other is already off turns the other back on.
     */
    private var isMultipleChoice: Boolean = true
    private var isTrueFalse: Boolean = true
    /**
     * The default of 10 equals the smallest count the spinner offers; it is replaced by the saved
     * setting and then by the spinner selection.
     */
    private var questCount: Int = 10
    private var isInstanceFeedback: Boolean = false
    /**
     * These four mode flags are set together by the mode buttons in handleEvent, so only one test
     * mode is active per build.
     */
    private var isListening: Boolean = false
    private var isKanjiKana: Boolean = false
    private var isKanaKanji: Boolean = false
    private var isIncludeHiragana: Boolean = false
    /**
     * Holds the text of either R.string.jp_en or R.string.en_jp; the toggle in handleEvent
     * switches by comparing it with jp_en.
     */
    private var languageMode : String = ""

    override fun initView() {
        super.initView()
        languageMode = getString(R.string.jp_en)
        (requireActivity() as TestActivity).topicData?.let {
            topicData = it
        }
        // Uses the same key that imgSave writes; when nothing is stored, the field defaults above
        // stay in effect.
        val jsonSetting =
            sharedPrefApi.get("PREF_TEST_AND_PRACTICE_SETTING", String::class.java)
        if (jsonSetting.isNullOrEmpty().not()) {
            val setting = Gson().fromJson(jsonSetting, PracticeSetting::class.java)
            setting?.let {
                questCount = it.questionCount
                // A saved setting without a language falls back to the jp_en text.
                languageMode = it.language ?: getString(R.string.jp_en)
                isInstanceFeedback = it.isFeedback
                isTrueFalse = it.isTrueFalse
                isMultipleChoice = it.isMultipleChoice
            }
        }
        requireView().findViewById<SwitchCompat>(R.id.switchMultipleChoice).isChecked =
            isMultipleChoice
        requireView().findViewById<SwitchCompat>(R.id.switchTrueFalse).isChecked = isTrueFalse
        requireView().findViewById<SwitchCompat>(R.id.switchFeedback).isChecked = isInstanceFeedback


        val countQuestion = mutableListOf<Int>()
        // Counts from (word count - 1) down to 10
        var count = topicData.data.size - 1
        // count-- returns the old value, so a 15-word topic yields 14, 13, 12, 11, 10 and stops
        // when it reaches 9; reversed, the spinner lists 10 to 14. An 11-word topic offers only
        // 10.
        val sequence = generateSequence {
            (count--).takeIf { it >= 10 }
        }
        // ArrayAdapter keeps a reference to countQuestion, so filling the list after construction
        // still shows the items.
        val adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_item,
            countQuestion)
        countQuestion.addAll(sequence.toList().reversed())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinner).adapter = adapter
        requireView().findViewById<Spinner>(R.id.spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    adapterView: AdapterView<*>?, view: View?, position: Int, id: Long,
                ) {
                    // Keeps the label and questCount in step with the spinner, so the test uses
                    // the count the learner last selected.
                    requireView().findViewById<TextView>(R.id.tvCount).text =
                        countQuestion[position].toString()
                    questCount = countQuestion[position]
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }
        // Restores the saved count if this topic offers it; otherwise it picks the last and
        // largest entry. For example, a saved 20 on a 15-word topic selects 14.
        if (countQuestion.contains(questCount)) {
            requireView().findViewById<Spinner>(R.id.spinner).setSelection(countQuestion.indexOf(questCount))
        } else {
            requireView().findViewById<Spinner>(R.id.spinner).setSelection(countQuestion.size - 1)
        }

        requireView().findViewById<TextView>(R.id.tvLanguageMode).text =languageMode
    }

    override fun onResume() {
        super.onResume()
        // Scores are stored per topic under the topic name followed by SCORE; the last-score row
        // is shown only when such a value exists.
        val score = sharedPrefApi.get(topicData.topic.name + "SCORE", Int::class.java)
        score?.let {
            requireView().findViewById<LinearLayout>(R.id.layoutLastScore).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvScore).text = "$it%"
        }
    }

    override fun handleEvent() {
        super.handleEvent()
        requireView().findViewById<View>(R.id.imgClose).safeClick {
            onBackPressedCallback()
            // Disabling the button stops further taps from calling onBackPressedCallback again
            // while the interstitial check is pending.
            requireView().findViewById<FrameLayout>(R.id.imgClose).isEnabled = false
        }

        // Meaning mode clears every mode flag, so injectListWordTest takes its meaning/listening
        // branch with listening off.
        requireView().findViewById<View>(R.id.btnMeaning).safeClick {
            isListening = false
            isKanaKanji = false
            isKanjiKana = false
            isIncludeHiragana = false
            createQuestionTest()

        }
        requireView().findViewById<View>(R.id.btnListening).safeClick {
            isListening = true
            isKanaKanji = false
            isKanjiKana = false
            isIncludeHiragana = false
            createQuestionTest()

        }
        // Both kana modes go through the hiragana branch of injectListWordTest; the two flags
        // differ only in the direction passed on to each WordTest.
        requireView().findViewById<View>(R.id.btnKanaKanji).safeClick {
            isKanaKanji = true
            isKanjiKana = false
            isListening = false
            isIncludeHiragana = true
            createQuestionTest()
        }
        requireView().findViewById<View>(R.id.btnKanjiKana).safeClick {
            isKanjiKana = true
            isKanaKanji = false
            isListening = false
            isIncludeHiragana = true
            createQuestionTest()
        }
        requireView().findViewById<SwitchCompat>(R.id.switchTrueFalse)
            .setOnCheckedChangeListener { _, isChecked ->
                isTrueFalse = isChecked
                // Example: with multiple choice already off, switching true/false off sets the
                // multiple-choice switch on, and its listener sets isMultipleChoice back to true.
                if (isMultipleChoice.not() && isChecked.not()) {
                    requireView().findViewById<SwitchCompat>(R.id.switchMultipleChoice).isChecked =
                        true
                }
            }
        requireView().findViewById<SwitchCompat>(R.id.switchMultipleChoice)
            .setOnCheckedChangeListener { _, isChecked ->
                isMultipleChoice = isChecked
                // Mirror of the rule above, so at least one question type stays enabled.
                if (isTrueFalse.not() && isChecked.not()) {
                    requireView().findViewById<SwitchCompat>(R.id.switchTrueFalse).isChecked = true
                }
            }
        requireView().findViewById<SwitchCompat>(R.id.switchFeedback)
            .setOnCheckedChangeListener { _, isChecked ->
                isInstanceFeedback = isChecked
            }

        requireView().findViewById<View>(R.id.tvLanguageMode).safeClick {
            // Flips between the two direction labels; any other stored text counts as not jp_en
            // and becomes jp_en.
            languageMode = if (languageMode==getString(R.string.jp_en)){
                getString(R.string.en_jp)
            }else{
                getString(R.string.jp_en)
            }
            requireView().findViewById<TextView>(R.id.tvLanguageMode).text =languageMode
        }
        requireView().findViewById<View>(R.id.imgSave).safeClick {
            // Only language, count, feedback and the two question types are saved; the mode chosen
            // by the buttons is not kept.
            val setting = PracticeSetting(
                language = languageMode,
                questionCount = questCount,
                isFeedback = isInstanceFeedback,
                isTrueFalse = isTrueFalse,
                isMultipleChoice = isMultipleChoice)
            sharedPrefApi.put("PREF_TEST_AND_PRACTICE_SETTING", setting)
        }

    }

    private fun createQuestionTest() {
        // Non-premium users taking a pro topic (is_pro == 1) must accept the unlock dialog and
        // watch a rewarded ad first.
        if (isPremium().not() && topicData.topic.is_pro == 1) {
            showUnlockFeatureDialog(requireContext()) {
                (requireActivity() as TestActivity).showRewardsAds(object :BaseAdsActivity.OnAdsClickListener{
                    override fun onAdsClick() {
                        injectListWordTest()
                    }
                })
            }
        } else {
            injectListWordTest()
        }
    }

    fun injectListWordTest() {

        // The progress overlay stays visible during the build and is hidden on both the early
        // return and the normal path.
        requireView().findViewById<FrameLayout>(R.id.progress).visibility = View.VISIBLE

        listTest.clear()
        listWordTest.clear()
        listWordTest.addAll(topicData.data)
        // listHiragana is filtered before the shuffle, so it keeps the topic order while
        // listWordTest is reshuffled.
        val listHiragana = listWordTest
            .filter {
                !it.hiragana?.replaceValid().isNullOrEmpty()
            }
        Collections.shuffle(listWordTest)


        if (isKanjiKana || isKanaKanji) {
            // Kana tests need at least half the topic words to have hiragana. In a 20-word topic,
            // 9 such words stop here with a toast, while 10 are enough.
            if (listHiragana.size < listWordTest.size / 2) {
                requireView().findViewById<FrameLayout>(R.id.progress).visibility = View.GONE
                Toast.makeText(requireContext(),
                    "Test hiragana not available for this topic",
                    Toast.LENGTH_SHORT).show()
                return
            }
            // Kana questions are drawn with replacement from listHiragana, so the same word can
            // appear more than once in one test.
            for (i in 0 until questCount) {
                val word = listHiragana.get(Random().nextInt(listHiragana.size))
                // With both types enabled, each question flips a coin; otherwise it follows
                // isMultipleChoice, which the switch rule keeps true whenever isTrueFalse is
                // false.
                var isMultipleChoiceQuest =
                    if (isMultipleChoice && isTrueFalse) Random().nextBoolean() else isMultipleChoice
                val listAnwser = ArrayList<WordStudy>()
                var isAddAnswer = false
                if (isMultipleChoiceQuest) {
                    while (isAddAnswer.not()) {
                        // Takes three neighbouring words from a random start below size-3. For
                        // example, size 12 gives starts 0 to 8, covering indices up to 10. The
                        // draw repeats until the block excludes the answer, which is then added
                        // and shuffled in to make four options.
                        val randomIndex = Random().nextInt(listHiragana.size - 3)
                        listAnwser.clear()
                        listAnwser.addAll(listHiragana.subList(randomIndex, randomIndex + 3))
                        if (listAnwser.contains(word).not()) {
                            listAnwser.add(word)
                            isAddAnswer = true
                            Collections.shuffle(listAnwser)
                        }
                    }
                } else {
                    while (isAddAnswer.not()) {
                        // True/false pairs the answer with one other random word, redrawn until it
                        // differs, so the list holds two entries in random order.
                        val randomIndex = Random().nextInt(listHiragana.size)
                        listAnwser.clear()
                        listAnwser.add(listHiragana[randomIndex])
                        if (listAnwser.contains(word).not()) {
                            listAnwser.add(word)
                            isAddAnswer = true
                            Collections.shuffle(listAnwser)
                        }
                    }
                }
               listTest.add(WordTest(
                    wordStudy = word,
                   listAnswer = listAnwser,
                    isMultipleChoice = isMultipleChoiceQuest,
                    isFeedback = isInstanceFeedback,
                   isListening = false,
                   isKanjiKana = isKanjiKana,
                   isKanaKanji = isKanaKanji,
                    languageMode = languageMode))
            }
        } else {
            // Meaning and listening questions are the first questCount words of the shuffled list,
            // so no word repeats. A topic of ten words or fewer offers no count, so the range is
            // cut to the list.
            val listQuest = listWordTest.subList(0, minOf(questCount, listWordTest.size))
            // Questions come from the shuffled list in order, one per word.
            listQuest.forEachIndexed { _, word ->
                var isMultipleChoiceQuest =
                    if (isMultipleChoice && isTrueFalse) Random().nextBoolean() else isMultipleChoice
                val listAnwser = ArrayList<WordStudy>()
                var isAddAnswer = false
                if (isMultipleChoiceQuest) {
                    while (isAddAnswer.not()) {
                        // Distractors come from the whole shuffled topic list, not just the chosen
                        // questions, using the same three-in-a-row draw as the kana branch.
                        val randomIndex = Random().nextInt(listWordTest.size - 3)
                        listAnwser.clear()
                        listAnwser.addAll(listWordTest.subList(randomIndex, randomIndex + 3))
                        if (listAnwser.contains(word).not()) {
                            listAnwser.add(word)
                            isAddAnswer = true
                            Collections.shuffle(listAnwser)
                        }
                    }
                } else {
                    while (isAddAnswer.not()) {
                        val randomIndex = Random().nextInt(listWordTest.size)
                        listAnwser.clear()
                        listAnwser.add(listWordTest[randomIndex])
                        if (listAnwser.contains(word).not()) {
                            listAnwser.add(word)
                            isAddAnswer = true
                            Collections.shuffle(listAnwser)
                        }
                    }
                }
                // The listening flag is passed through here, so one branch serves both the meaning
                // and the listening buttons.
                listTest.add(WordTest(
                    wordStudy = word,
                    listAnswer = listAnwser,
                    isMultipleChoice = isMultipleChoiceQuest,
                    isFeedback = isInstanceFeedback,
                    isListening = isListening,
                    isKanjiKana = false,
                    isKanaKanji = false,
                    languageMode = languageMode))

            }
        }
        (requireActivity() as TestActivity).languageMode = languageMode
        (requireActivity() as TestActivity).isListening = isListening
        requireView().findViewById<FrameLayout>(R.id.progress).visibility = View.GONE
        // TestActivity receives the language and listening mode before TestFragment is added to
        // layoutContainer with the built questions.
        navigator.addFragmentWithUpDownAnimation(requireActivity().supportFragmentManager,
            TestFragment.newInstance(listTest),
            R.id.layoutContainer,
            false)
    }

    override fun onBackPressedCallback() {
        // Finishing waits for isAvailableShowInterstitialAds to call back; outside TestActivity,
        // nothing happens.
        if (requireActivity() is TestActivity) {
            (requireActivity() as TestActivity).isAvailableShowInterstitialAds {
                navigator.finishActivityWithUpDownTransition(requireActivity())
            }
        }
    }

}
