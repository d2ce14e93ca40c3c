/*
 * Lists grammar topics in a RecyclerView and, when one is tapped, either opens its word list or
 * passes it to a selection callback. The list is rebuilt off the main thread from the host
 * activity's categories, topics and words, then handed to GrammarAdapter on the main thread.
 * Supplying a callback through the factory puts the fragment in selection mode, which also shows
 * locks to non-premium users. The tapped position is kept while the word-list screen is open, so
 * the TopicData it returns can replace that entry in place.
 */
package co.au.LearnJapanese.feature.home.learn.grammar

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.helper.utils.handleCurrentTopic
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.home.learn.adapter.GrammarAdapter
import co.au.LearnJapanese.feature.listword.ListWordActivity
import co.au.LearnJapanese.feature.selectopic.SelectTopicDialog
import co.au.LearnJapanese.model.TopicData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_grammar.*

class GrammarFragment : BaseFragment() {
    // Assigned in initAdapter; any use before initView runs throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: GrammarAdapter
    // Shared by the background build and the main-thread adapter updates; each rebuild clears and
    // refills it.
    private val topics = arrayListOf<TopicData>()
    // Becomes true only in selection mode, and reaches the adapter only combined with not premium.
    private var isShowLock = false
    private var callback: SelectTopicDialog.SelectSubTopicCallback? = null
    // Last tapped position, read back in onActivityResult.
    private var pos = 0
    private var handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_grammar, container, false)
    }

    override fun initView() {
        super.initView()
        initAdapter()
        // The data source depends on the host activity; under any other host the list stays empty.
        // Under HomeActivity the list is built once its data has loaded.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).loadingDataSuccessObservable.observe(viewLifecycleOwner) { filterData() }
        }
        if (requireActivity() is EditWidgetActivity) {
            filterDataEditWidget()
        }
        if (callback != null) {
            isShowLock = true
        }
    }

    // Runs again on every emission of the load observable, rebuilding the list from scratch.
    // Categories and their topics are both walked in reverse: categories [A, B] with topics [a1,
    // a2] and [b1, b2] give b2, b1, a2, a1.
    private fun filterData() {
        compositeDisposable.add(Completable
            .fromAction {
                topics.clear()
                val categories =
                    (requireActivity() as HomeActivity).listCategory.filter { it.type == HomeActivity.GRAMMAR_TYPE }
                categories.reversed().forEach { category ->
                    val subTopics =
                        (requireActivity() as HomeActivity).listTopics.filter { it.category_id == category.id }
                    subTopics.reversed().forEach { subTopic ->
                        val listWord =
                            (requireActivity() as HomeActivity).listWords.filter { it.topic_id?.trim()?.toInt() == subTopic.id }
                        topics.add(TopicData(subTopic, listWord.toMutableList()))
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // isShowLock is read when the result arrives, not when the build starts.
                adapter.injectData(topics, isShowLock && !isPremium())
            }, {
                it.printStackTrace()
            }))
    }

    // The same build as filterData, but it reads from EditWidgetActivity and runs once, from
    // initView; the category filter still uses HomeActivity's type constant.
    private fun filterDataEditWidget() {
        compositeDisposable.add(Completable
            .fromAction {
                topics.clear()
                val categories =
                    (requireActivity() as EditWidgetActivity).listCategory.filter { it.type == HomeActivity.GRAMMAR_TYPE }
                categories.reversed().forEach { category ->
                    val subTopics =
                        (requireActivity() as EditWidgetActivity).listTopics.filter { it.category_id == category.id }
                    subTopics.reversed().forEach { subTopic ->
                        val listWord =
                            (requireActivity() as EditWidgetActivity).listWords.filter { it.topic_id?.trim()?.toInt() == subTopic.id }
                        topics.add(TopicData(subTopic, listWord.toMutableList()))
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter.injectData(topics, isShowLock && !isPremium())
            }, {
                it.printStackTrace()
            }))
    }

    private fun initAdapter() {
        adapter = GrammarAdapter(requireContext())
        rcvGrammar.layoutManager = LinearLayoutManager(requireContext())
        rcvGrammar.adapter = adapter
    }

    // With no callback, a tap opens the word list; with one, the topic goes to the callback and no
    // screen opens.
    override fun handleEvent() {
        adapter.setListener(object : GrammarAdapter.GrammarAdapterListener {
            override fun onItemClick(topicData: TopicData, position: Int) {
                if (callback == null) {
                    goToListWord(topicData, position)
                } else {
                    callback?.onSelectSubTopicCallback(topicData!!)
                }
            }

        })
    }

    // The position is stored before launching, and the same bundle key is read back in
    // onActivityResult.
    private fun goToListWord(topicData: TopicData?, position: Int) {
        pos = position
        handleCurrentTopic(sharedPrefApi, topicData!!)
        val bundle = Bundle()
        bundle.putParcelable("BUNDLE_TOPIC_DATA", topicData)
        // Started for a result with REQUEST_CODE_LIST_WORD_ACTIVITY, the code onActivityResult
        // checks for.
        navigator.startActivityForResultWithFragmentUpDownTransaction(
            this,
            requireContext(),
            ListWordActivity::class.java,
            ListWordActivity.REQUEST_CODE_LIST_WORD_ACTIVITY,
            bundle
        )
    }

    override fun onDestroyView() {
        // Drops any pending messages on the main-looper handler when the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so any returned intent carrying the matching request
        // code is used.
        if (requestCode == ListWordActivity.REQUEST_CODE_LIST_WORD_ACTIVITY && data != null) {
            val result = data.getParcelableExtra<TopicData>("BUNDLE_TOPIC_DATA")
            if (result != null) {
                // Replaces the item at the position recorded when the list screen was opened, so
                // the returned topic lands at the index that was clicked, while it still holds it.
                if (topics.getOrNull(pos)?.topic?.id == result.topic.id) topics[pos] = result
                // The adapter is refreshed even when the id check fails, using the current lock
                // state.
                adapter.injectData(topics, isShowLock && !isPremium())
            }
        }

        // Runs after every activity result, whatever the request code, when the host is
        // HomeActivity; the completion lambda is empty.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).isAvailableShowInterstitialAds { }
        }
    }

    // The body is empty, so this fragment adds no back-press handling of its own.
    override fun onBackPressedCallback() {
    }

    companion object {
        fun newInstance(): GrammarFragment {
            return GrammarFragment()
        }

        /**
         * Selection-mode factory; the callback is held in a field rather than in the fragment's
         * arguments.
         */
        fun newInstance(callback: SelectTopicDialog.SelectSubTopicCallback): GrammarFragment {
            val fragment = GrammarFragment()
            fragment.callback = callback

            return fragment
        }
    }
}
