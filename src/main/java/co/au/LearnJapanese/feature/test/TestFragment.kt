/*
 * Runs the test screen. It shows the test words one per page in a horizontal list that cannot be
 * swiped, using the plain or the listening adapter as chosen by TestActivity.isListening. Each
 * answer callback stores isCorrect on its word in the shared listWordCheck list. It then advances
 * the page, label and progress bar, or after the last word replaces itself with TestResultFragment
 * and passes it the same list. The speech engine must exist before the listening adapter is built,
 * because that adapter is handed the engine.
 */
package co.au.LearnJapanese.feature.test

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.test.adapter.WordTestAdapter
import co.au.LearnJapanese.feature.test.adapter.WordTestListeningAdapter
import co.au.LearnJapanese.model.WordTest
import java.util.Locale

@LayoutId(R.layout.fragment_test)
class TestFragment : BaseFragment() {
    private lateinit var adapter: WordTestAdapter
    private lateinit var listeningAdapter: WordTestListeningAdapter
    private lateinit var speak: TextToSpeech
    /**
     * Lazy read of the fragment arguments; the !! throws if the list was not put there, and only
     * newInstance puts it.
     */
    private val listWordCheck: List<WordTest> by lazy { requireArguments().getParcelableArrayList<WordTest>("BUNDLE_LIST_WORD_CHECK")!! }

    companion object {
        // The list is kept in the arguments, so a recreated fragment reads it again in initView.
        fun newInstance(listWordCheck: List<WordTest>): TestFragment {
            val fragment = TestFragment()
            fragment.arguments = Bundle().apply { putParcelableArrayList("BUNDLE_LIST_WORD_CHECK", ArrayList(listWordCheck)) }
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        initSpeech()
        // Both adapters are built here because handleEvent sets listeners on both lateinit fields,
        // whichever mode is active.
        initAdapter()
        initListeningAdapter()

        // The chosen adapter is built again so it is the last one bound to rcvTest, since each
        // init call replaces the RecyclerView's adapter.
        if ((requireActivity() as TestActivity).isListening) {
            initListeningAdapter()
            listeningAdapter.injectData(listWordCheck)
        } else {
            initAdapter()
            adapter.injectData(listWordCheck)
        }
        // The label starts on question 1 of the list size, e.g. "1/5".
        requireView().findViewById<TextView>(R.id.tvProgress).text = "1/${listWordCheck.size}"
        // Each question is worth 10 progress units; for 5 words max is 50, and question 1 shows 10.
        requireView().findViewById<ProgressBar>(R.id.progressBar).max = listWordCheck.size * 10
        requireView().findViewById<ProgressBar>(R.id.progressBar).progress = 10

    }

    private fun initSpeech() {
        // The callback runs once the engine finishes starting. language starts as LANG_AVAILABLE,
        // so a failed start shows only the failure toast and none of the two locale toasts below.
        speak = TextToSpeech(requireContext()) {
            var language = TextToSpeech.LANG_AVAILABLE
            if (it == TextToSpeech.SUCCESS) {
                // Japanese is used only when languageMode equals the jp_en string; every other
                // mode gets English.
                if ((requireActivity() as TestActivity).languageMode == getString(R.string.jp_en)) language =
                    speak.setLanguage(Locale.JAPAN)
                else language = speak.setLanguage(Locale.ENGLISH)
                // 0.5f is half the normal speaking rate.
                speak.setSpeechRate(0.5f)
            } else {
                Toast.makeText(
                    requireContext(),
                    "initialization of tts failed", Toast.LENGTH_LONG
                ).show()
            }
            if (language == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(
                    requireContext(),
                    "tts does not support the Locale/language specified",
                    Toast.LENGTH_LONG
                ).show()
            }
            if (language == TextToSpeech.LANG_MISSING_DATA) {
                Toast.makeText(
                    requireContext(),
                    "tts is missing the data required for the locale/language specified",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun handleEvent() {
        super.handleEvent()

        requireView().findViewById<View>(R.id.imgClose).safeClick {
            this.onBackPressedCallback()
            // The close button is disabled after the first tap so it cannot trigger the back flow
            // again.
            requireView().findViewById<ImageView>(R.id.imgClose).isEnabled = false
        }

        adapter.setListener(object : WordTestAdapter.OnTestClickListener {
            override fun onItemClick(pos: Int, isCorrect: Boolean) {
                // pos is treated as one-based. With 5 words, answering the third gives pos 3,
                // which stores the result at index 2, scrolls to index 3, shows "4/5" and sets
                // progress to 40 of 50. When pos reaches 5, the result screen opens instead.
                val validPos = pos - 1
                listWordCheck[validPos].isCorrect = isCorrect
                if (pos >= listWordCheck.size) {
                    navigator.replaceFragmentWithPopAnimation(
                        requireActivity(),
                        R.id.layoutContainer,
                        TestResultFragment.newInstance(listWordCheck),
                        addBackStack = false
                    )
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rcvTest)
                        .scrollToPosition(pos)
                    requireView().findViewById<TextView>(R.id.tvProgress).text =
                        "${pos + 1}/${listWordCheck.size}"
                    requireView().findViewById<ProgressBar>(R.id.progressBar)
                        .setProgress(10 * (pos + 1))
                }
            }
        })

        // Same flow as the plain adapter's listener, so both modes record answers and advance in
        // the same way.
        listeningAdapter.setListener(object : WordTestListeningAdapter.OnTestClickListener {
            override fun onItemClick(pos: Int, isCorrect: Boolean) {
                val validPos = pos - 1
                listWordCheck[validPos].isCorrect = isCorrect
                if (pos >= listWordCheck.size) {
                    navigator.replaceFragmentWithPopAnimation(
                        requireActivity(),
                        R.id.layoutContainer,
                        TestResultFragment.newInstance(listWordCheck),
                        addBackStack = false
                    )
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rcvTest)
                        .scrollToPosition(pos)
                    requireView().findViewById<TextView>(R.id.tvProgress).text =
                        "${pos + 1}/${listWordCheck.size}"
                    requireView().findViewById<ProgressBar>(R.id.progressBar)
                        .setProgress(10 * (pos + 1))
                }
            }
        })
    }

    private fun initAdapter() {
        // requireView is used below, so this must run only after the fragment's view exists.
        adapter = WordTestAdapter(requireContext())
        // Swiping is disabled; the list only advances after an answer
        val layoutManager =
            object : LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        requireView().findViewById<RecyclerView>(R.id.rcvTest).apply {
            this.layoutManager = layoutManager
            adapter = this@TestFragment.adapter
        }
    }

    private fun initListeningAdapter() {
        // The adapter is given speak, so initSpeech must have run before this.
        listeningAdapter = WordTestListeningAdapter(requireContext(), speak)
        val layoutManager =
            object : LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        requireView().findViewById<RecyclerView>(R.id.rcvTest).apply {
            this.layoutManager = layoutManager
            adapter = this@TestFragment.listeningAdapter
        }
    }

    override fun onDestroyView() {
        // The speech engine made in initView goes with the view.
        speak.shutdown()
        super.onDestroyView()
    }

    override fun onBackPressedCallback() {
        // Nothing happens unless the host is TestActivity. Finishing is passed as a block to
        // isAvailableShowInterstitialAds, so the activity closes only when that call runs the
        // block.
        if (requireActivity() is TestActivity) {
            (requireActivity() as TestActivity).isAvailableShowInterstitialAds {
                navigator.finishActivityWithUpDownTransition(requireActivity())
            }
        }
    }
}
