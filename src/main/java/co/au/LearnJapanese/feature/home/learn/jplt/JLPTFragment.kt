/*
 * Builds the JLPT list of categories, topics and words shown in a RecyclerView, using the lists
 * held by the hosting activity, which is either HomeActivity or EditWidgetActivity. A background
 * Completable groups words under topics and topics under categories into the shared categories
 * list, then hands that list to TopicsAdapter on the main thread. A click either opens
 * ListWordActivity for a result, saving the row's indices, or passes the topic to the
 * SelectSubTopicCallback when one was given. On return, onActivityResult writes the returned topic
 * back into categories and re-injects the list.
 */
package co.au.LearnJapanese.feature.home.learn.jplt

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
import co.au.LearnJapanese.feature.home.learn.adapter.TopicsAdapter
import co.au.LearnJapanese.feature.listword.ListWordActivity
import co.au.LearnJapanese.feature.selectopic.SelectTopicDialog
import co.au.LearnJapanese.model.CategoryData
import co.au.LearnJapanese.model.TopicData

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_jplt.rcvJLPT

class JLPTFragment : BaseFragment() {
    companion object {
        fun newInstance(): JLPTFragment {
            return JLPTFragment()
        }

        /**
         * Selection-mode variant: with a callback set, clicks go to the callback instead of
         * opening the word list, and initView turns on the lock display.
         */
        fun newInstance(callback: SelectTopicDialog.SelectSubTopicCallback): JLPTFragment {
            val fragment = JLPTFragment()
            fragment.callback = callback
            return fragment
        }
    }

    private lateinit var adapter: TopicsAdapter
    private val categories = arrayListOf<CategoryData>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True only in callback mode; every injectData call pairs it with !isPremium(), so premium
     * users never get the lock.
     */
    private var isShowLock = false

    private var callback: SelectTopicDialog.SelectSubTopicCallback? = null

    // Position of the topic opened in ListWordActivity, used to update it on return
    private var topicIndex = 0
    private var categoryIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_jplt, container, false)
    }

    override fun initView() {
        super.initView()
        initAdapter()
        // Under HomeActivity the list is built once its data has loaded.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).loadingDataSuccessObservable.observe(viewLifecycleOwner) { filterData() }
        }
        if (requireActivity() is EditWidgetActivity) {
            filterDataEditWidget()
        }
        // Setting this after the observer is registered still takes effect, because filterData
        // runs only once the view has started, after initView returns.
        if (callback != null) isShowLock = true
    }

    private fun filterData() {
        // The grouping runs on an io thread, and categories is cleared and refilled there; the
        // adapter reads it only in the success handler on the main thread. Categories and topics
        // come out in the reverse of the activity's list order.
        compositeDisposable.add(Completable.fromAction {
            categories.clear()
            (requireActivity() as HomeActivity).listCategory.filter {
                it.type == HomeActivity.JLPT_TYPE
            }.reversed().forEach { category ->
                val arrTopic = (requireActivity() as HomeActivity).listTopics.filter {
                    it.category_id == category.id
                }.reversed()

                val arrTopicData = arrayListOf<TopicData>()
                arrTopic.forEach { topic ->
                    arrTopicData.add(
                        TopicData(
                            topic,
                            (requireActivity() as HomeActivity).listWords.filter {
                                // A word matches when its trimmed topic_id parses to the topic's
                                // id, so " 5 " matches topic 5. A null topic_id gives null and
                                // matches nothing. Non-numeric text throws, which ends in the
                                // error handler, and no list is injected.
                                it.topic_id?.trim()?.toInt() == topic.id
                            }.toMutableList()
                        )
                    )
                }
                categories.add(CategoryData(category, arrTopicData))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // isShowLock && !isPremium() decides whether the adapter shows the lock for this
                // load.
                adapter.injectData(categories, isShowLock && !isPremium())
            }, {
                it.printStackTrace()
            }))
    }

    private fun filterDataEditWidget() {
        // Same grouping against EditWidgetActivity's lists, started once from initView instead of
        // waiting for a load signal.
        compositeDisposable.add(Completable.fromAction {
            categories.clear()
            (requireActivity() as EditWidgetActivity).listCategory.filter {
                it.type == HomeActivity.JLPT_TYPE
            }.reversed().forEach { category ->
                val arrTopic = (requireActivity() as EditWidgetActivity).listTopics.filter {
                    it.category_id == category.id
                }.reversed()

                val arrTopicData = arrayListOf<TopicData>()
                arrTopic.forEach { topic ->
                    arrTopicData.add(
                        TopicData(
                            topic,
                            (requireActivity() as EditWidgetActivity).listWords.filter {
                                it.topic_id?.trim()?.toInt() == topic.id
                            }.toMutableList()
                        )
                    )
                }
                categories.add(CategoryData(category, arrTopicData))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter.injectData(categories, isShowLock && !isPremium())
            }, {
                it.printStackTrace()
            }))
    }

    private fun initAdapter() {
        adapter = TopicsAdapter(requireContext())
        // adapter is lateinit, so this must run before handleEvent, either filter method or
        // onActivityResult touches it.
        rcvJLPT.layoutManager = LinearLayoutManager(requireContext())
        rcvJLPT.adapter = adapter
    }

    override fun handleEvent() {
        adapter.setListener(object : TopicsAdapter.TopicAdapterListener {
            override fun onItemClick(topicData: TopicData, categoryIndex: Int, topicIndex: Int) {
                // Only a fragment without a callback navigates; with a callback the topic goes
                // straight to it and nothing is opened.
                if (callback == null) goToListWord(topicData, categoryIndex, topicIndex)
                else callback?.onSelectSubTopicCallback(topicData!!)
            }
        })
    }

    private fun goToListWord(topicData: TopicData?, categoryIndex: Int, topicIndex: Int) {
        this.categoryIndex = categoryIndex
        this.topicIndex = topicIndex
        handleCurrentTopic(sharedPrefApi, topicData!!)
        val bundle = Bundle().apply {
            // The same key is read back from the result intent in onActivityResult.
            putParcelable("BUNDLE_TOPIC_DATA", topicData)
        }
        navigator.startActivityForResultWithFragmentUpDownTransaction(
            this,
            requireContext(),
            ListWordActivity::class.java,
            ListWordActivity.REQUEST_CODE_LIST_WORD_ACTIVITY,
            bundle
        )
    }

    override fun onDestroyView() {
        // Drops every pending callback and message on handler, so none runs against a destroyed
        // view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onBackPressedCallback() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A null result intent, or one without a TopicData extra, leaves categories and the
            // adapter untouched.
            ListWordActivity.REQUEST_CODE_LIST_WORD_ACTIVITY -> {
                data?.let {
                    val topicData = it.getParcelableExtra<TopicData>("BUNDLE_TOPIC_DATA")
                    topicData?.let {
                        // Replaces the topic at the indices saved in goToListWord, so the returned
                        // topic lands in the row that was opened, only while that slot still holds
                        // it: categories may have been rebuilt in between.
                        val slot = categories.getOrNull(categoryIndex)?.listCategory
                        // Example: after opening categoryIndex 1, topicIndex 2, the returned topic
                        // replaces categories[1].listCategory[2] only if that entry's topic id
                        // equals the returned one. If the ids differ or the slot is gone, nothing
                        // is replaced, but the list is still re-injected below.
                        if (slot != null && slot.getOrNull(topicIndex)?.topic?.id == it.topic.id) slot[topicIndex] = it
                        adapter.injectData(categories, isShowLock && !isPremium())
                    }
                }
            }
        }

        // Runs after every result, whatever the request code, and even when data is null, as long
        // as the host is HomeActivity.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).isAvailableShowInterstitialAds {

            }
        }
    }
}
