/*
 * Shows topic categories in a vertical list, each topic paired with its words, and builds that
 * list on an io thread from the lists held by the host activity. With HomeActivity as host, the
 * list is rebuilt each time that activity's loading-success LiveData emits; with
 * EditWidgetActivity, it is built once from initView. A click either opens ListWordActivity for a
 * result or, when a SelectSubTopicCallback was given at creation, passes the topic to that
 * callback. A topic returned from ListWordActivity is written back into categories, and then the
 * adapter is refilled.
 */
package co.au.LearnJapanese.feature.home.learn.topics

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.helper.utils.handleCurrentTopic
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.home.learn.adapter.TopicsAdapter
import co.au.LearnJapanese.feature.listword.ListWordActivity
import co.au.LearnJapanese.feature.selectopic.SelectTopicDialog
import co.au.LearnJapanese.model.CategoryData
import co.au.LearnJapanese.model.TopicData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class TopicsFragment : BaseFragment() {
    /**
     * Shared state: it is cleared and refilled on an io thread, then read on the main thread by
     * the adapter and by onActivityResult.
     */
    private val categories = arrayListOf<CategoryData>()
    /**
     * Together with topicIndex, this is the position of the last topic opened through
     * goToListWord, which onActivityResult uses to find the slot to overwrite.
     */
    private var categoryIndex: Int = 0
    private var topicIndex: Int = 0
    private var handler = Handler(Looper.getMainLooper())

    private var isShowLock: Boolean = false
    private var callback: SelectTopicDialog.SelectSubTopicCallback? = null

    companion object {
        fun newInstance(): TopicsFragment {
            return TopicsFragment()
        }

        /**
         * Selection mode: a click goes to the callback instead of opening the word list.
         */
        fun newInstance(callback: SelectTopicDialog.SelectSubTopicCallback): TopicsFragment {
            val topicsFragment = TopicsFragment()
            topicsFragment.callback = callback
            return topicsFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_topics, container, false)
    }

    override fun initView() {
        super.initView()
        initAdapter()
        if (requireActivity() is EditWidgetActivity) {
            filterDataEditWidget()
        }

        // This is set after filterDataEditWidget starts, but the flag is read only in the
        // main-thread subscriber, which runs after initView returns, so that build still sees
        // true.
        if (callback != null) {
            isShowLock = true
        }
    }

    // Builds the categories of type 1 with their topics and words, both in reversed order
    private fun filterData() {
        // Categories and the topics within each are reversed, so [A, B] shows as [B, A]; words
        // keep their source order. A word matches when its trimmed topic_id parses to the topic
        // id, so " 12" matches topic 12. A null topic_id never matches, and a non-numeric one
        // throws, which ends in the error lambda: it only prints the trace and leaves the adapter
        // unrefreshed.
        compositeDisposable.add(Completable.fromAction {
            categories.clear()
            (requireActivity() as HomeActivity).listCategory
                .filter { it.type == HomeActivity.TOPIC_TYPE }
                .reversed()
                .forEach { category ->
                    val listTopic =
                        (requireActivity() as HomeActivity).listTopics.filter { topic -> topic.category_id == category.id }
                            .reversed()

                    val listTopicData = arrayListOf<TopicData>()
                    listTopic.forEach { topic ->
                        val listWordData =
                            (requireActivity() as HomeActivity).listWords.filter { wordData -> wordData.topic_id?.trim()?.toInt() == topic.id }
                        // toMutableList gives each TopicData a list of its own rather than the
                        // filter result.
                        listTopicData.add(TopicData(topic, listWordData.toMutableList()))
                    }

                    categories.add(CategoryData(category, listTopicData))
                }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The second flag is true only when a callback is set and isPremium() is false at
                // delivery time.
                adapter.injectData(categories, isShowLock && !isPremium())
            }, { throwable -> throwable.printStackTrace() })
        )
    }

    /**
     * Same build as filterData, but it reads the lists from EditWidgetActivity.
     */
    private fun filterDataEditWidget() {
        compositeDisposable.add(Completable.fromAction {
            categories.clear()
            (requireActivity() as EditWidgetActivity).listCategory
                .filter { it.type == HomeActivity.TOPIC_TYPE }
                .reversed()
                .forEach { category ->
                    val listTopic =
                        (requireActivity() as EditWidgetActivity).listTopics.filter { topic -> topic.category_id == category.id }
                            .reversed()

                    val listTopicData = arrayListOf<TopicData>()
                    listTopic.forEach { topic ->
                        val listWordData =
                            (requireActivity() as EditWidgetActivity).listWords.filter { wordData -> wordData.topic_id?.trim()?.toInt() == topic.id }
                        listTopicData.add(TopicData(topic, listWordData.toMutableList()))
                    }

                    categories.add(CategoryData(category, listTopicData))
                }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter.injectData(categories, isShowLock && !isPremium())
            }, { throwable -> throwable.printStackTrace() })
        )
    }

    private lateinit var adapter: TopicsAdapter
    /**
     * It uses requireView, so it throws if it runs before the fragment has a view.
     */
    private fun initAdapter() {
        adapter = TopicsAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rcvTopics).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TopicsFragment.adapter
        }
    }

    override fun handleEvent() {
        adapter.setListener(object : TopicsAdapter.TopicAdapterListener {
            override fun onItemClick(topicData: TopicData, categoryIndex: Int, topicIndex: Int) {
                // Without a callback, the click opens the word list and records its indexes; with
                // one, the indexes stay as they were.
                if (callback == null) {
                    goToListWord(topicData, categoryIndex, topicIndex)
                } else {
                    callback?.onSelectSubTopicCallback(topicData!!)
                }
            }
        })
    }

    private fun goToListWord(topicData: TopicData?, categoryIndex: Int, topicIndex: Int) {
        this.categoryIndex = categoryIndex
        this.topicIndex = topicIndex

        // This runs before the launch, using sharedPrefApi and the clicked topic.
        handleCurrentTopic(sharedPrefApi, topicData!!)

        val bundle = Bundle()
        // onActivityResult reads the returned topic under this same key.
        bundle.putParcelable("BUNDLE_TOPIC_DATA", topicData)
        navigator.startActivityForResultWithFragmentUpDownTransaction(
            this,
            requireContext(),
            ListWordActivity::class.java,
            ListWordActivity.REQUEST_CODE_LIST_WORD_ACTIVITY,
            bundle
        )
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Only a HomeActivity host is observed. Because the observer is tied to
        // viewLifecycleOwner, it stops with the view, and a new view gets the last emitted value
        // again, which triggers a fresh build.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).loadingDataSuccessObservable.observe(viewLifecycleOwner) {
                filterData()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any resultCode is accepted as long as the result carries data.
        if (requestCode == ListWordActivity.REQUEST_CODE_LIST_WORD_ACTIVITY && data != null) {
            val topicData = data.getParcelableExtra<TopicData>("BUNDLE_TOPIC_DATA")
            if (topicData != null) {
                // A rebuild since the click may have moved the slot, so it is written only while
                // it still holds this topic.
                val slot = categories.getOrNull(categoryIndex)?.listCategory
                // Example: with categoryIndex 1 and topicIndex 2, if categories holds one entry,
                // getOrNull yields null and nothing is written, yet the adapter below is still
                // refilled.
                if (slot != null && slot.getOrNull(topicIndex)?.topic?.id == topicData.topic.id) slot[topicIndex] = topicData

                adapter.injectData(
                    categories,
                    isShowLock && !isPremium()
                )
            }
        }

        // This is called on every result, whatever the request code, whenever the host is
        // HomeActivity.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).isAvailableShowInterstitialAds {}
        }
    }

    /**
     * Left empty, so this fragment does nothing of its own on back press.
     */
    override fun onBackPressedCallback() {}
}
