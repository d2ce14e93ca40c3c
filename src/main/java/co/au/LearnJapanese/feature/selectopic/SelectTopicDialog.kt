/*
 * Builds a full-screen dialog in which the user picks a topic from three tabbed pages: topics,
 * JLPT vocabulary and grammar. Each page is a fragment inside a ViewPager2. Every fragment gets a
 * callback that leads into onSelectedTopic. That method either asks a non-premium user to upgrade
 * for a pro topic, or hands the choice to the caller's SelectTopicCallback and closes the dialog.
 * The init block sets everything up, and show() only displays the finished dialog. All view
 * lookups go through dialog.findViewById, so they depend on the content view being set first.
 */
package co.au.LearnJapanese.feature.selectopic

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.extention.helper.utils.loadListTopics
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showPaymentDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUpgradeDialog
import co.au.LearnJapanese.feature.home.learn.grammar.GrammarFragment
import co.au.LearnJapanese.feature.home.learn.jplt.JLPTFragment
import co.au.LearnJapanese.feature.home.learn.topics.TopicsFragment
import co.au.LearnJapanese.feature.home.learn.viewpager.LearnViewPagerAdapter
import co.au.LearnJapanese.model.Topic
import co.au.LearnJapanese.model.TopicData

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SelectTopicDialog(
    private val isPremium: Boolean,
    private val context: Context,
    private val activity: AppCompatActivity, private val callback: SelectTopicCallback
) {
    private lateinit var viewPagerAdapter: LearnViewPagerAdapter
    /**
     * Created at construction from the given context, so the layout and window settings in init
     * apply before show().
     */
    private val dialog = Dialog(context)
    private var list: List<Topic>? = null

    /**
     * setContentView must run before initView, because every view lookup after it needs the
     * inflated layout. The MATCH_PARENT sizes make the window fill the screen, and the null
     * background removes the default dialog frame.
     */
    init {
        dialog.setContentView(R.layout.dialog_select_topic)
        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(null)
        initView()
    }

    fun initView() {
        // initViewPager must come first. TabLayoutMediator.attach throws if the ViewPager2 has no
        // adapter yet.
        initViewPager()
        initTabLayout()
        val tabTitles = arrayListOf<String>()
        tabTitles.add(context.getString(R.string.topics))
        tabTitles.add(context.getString(R.string.jlpt_vocabulary))
        tabTitles.add(context.getString(R.string.grammar))

        // On attach, the mediator rebuilds the tabs from the pager's pages and names each one from
        // tabTitles by index. Index 0 is topics, 1 is JLPT vocabulary and 2 is grammar, matching
        // the fragment order in initViewPager.
        TabLayoutMediator(dialog.findViewById(R.id.learnTabLayout), dialog.findViewById(R.id.learnViewPager))
        { tab, index -> tab.text = tabTitles[index] }.attach()

        list = loadListTopics(context)
        handleEvent()
        // For premium users the buy button is hidden. Otherwise it stays visible and opens the
        // payment dialog set up in handleEvent.
        if (isPremium) {
            dialog.findViewById<ImageView>(R.id.imgBuyApp).visibility = View.GONE
        }
    }

    private fun handleEvent() {
        dialog.findViewById<ImageView>(R.id.imgBack).safeClick { dialog.dismiss() }
        dialog.findViewById<ImageView>(R.id.imgBuyApp).safeClick { showPaymentDialog(context) }
    }

    private fun initTabLayout() {
        dialog.findViewById<TabLayout>(R.id.learnTabLayout)
            .addTab(
                dialog.findViewById<TabLayout>(R.id.learnTabLayout).newTab()
                    .setText(context.getString(R.string.topics))
            )
        dialog.findViewById<TabLayout>(R.id.learnTabLayout)
            .addTab(
                dialog.findViewById<TabLayout>(R.id.learnTabLayout).newTab()
                    .setText(context.getString(R.string.jlpt_vocabulary))
            )
        dialog.findViewById<TabLayout>(R.id.learnTabLayout)
            .addTab(
                dialog.findViewById<TabLayout>(R.id.learnTabLayout).newTab()
                    .setText(context.getString(R.string.grammar))
            )
    }

    fun show() {
        dialog.show()
    }

    /**
     * The three fragments are added in the same order as the tab titles. Each gets its own
     * callback object, and each one forwards to onSelectedTopic, so the premium check happens in
     * one place. The adapter is built on the activity's fragment manager and lifecycle rather than
     * a fragment's.
     */
    private fun initViewPager() {
        val listFragment = ArrayList<Fragment>()
        listFragment.add(
            TopicsFragment.newInstance(object : SelectSubTopicCallback {
                override fun onSelectSubTopicCallback(topicData: TopicData) {
                    onSelectedTopic(topicData)
                }
            })
        )
        listFragment.add(
            JLPTFragment.newInstance(object : SelectSubTopicCallback {
                override fun onSelectSubTopicCallback(topicData: TopicData) {
                    onSelectedTopic(topicData)
                }
            })
        )
        listFragment.add(
            GrammarFragment.newInstance(object : SelectSubTopicCallback {
                override fun onSelectSubTopicCallback(topicData: TopicData) {
                    onSelectedTopic(topicData)
                }
            })
        )

        viewPagerAdapter = LearnViewPagerAdapter(
            listFragment,
            activity.supportFragmentManager,
            activity.lifecycle
        )
        dialog.findViewById<ViewPager2>(R.id.learnViewPager).adapter = viewPagerAdapter
        dialog.findViewById<ViewPager2>(R.id.learnViewPager).setCurrentItem(0, false)
        // Swiping is disabled, so pages change only when a tab is selected.
        dialog.findViewById<ViewPager2>(R.id.learnViewPager).isUserInputEnabled = false

        dialog.findViewById<ViewPager2>(R.id.learnViewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 2 is the grammar page. Each time it is selected, the adapter is asked
                // to update that item.
                if (position == 2) {
                    viewPagerAdapter.notifyItemChanged(position)
                }
            }
        })
    }

    private fun onSelectedTopic(topicData: TopicData) {
        // For example, a non-premium user picking a topic with is_pro equal to 1 sees the upgrade
        // prompt with the ads_topic_lv3 message, and the dialog stays open. A premium user, or a
        // topic with any other is_pro value, goes to the else branch.
        if (!isPremium && topicData.topic.is_pro == 1) {
            val showUpgradeDialog =
                context.getString(R.string.ads_topic_lv3)
            showUpgradeDialog(context, showUpgradeDialog)
        } else {
            // The caller is notified before the dialog closes, so it receives the choice while the
            // dialog is still showing.
            callback.onSelectTopicCallback(topicData)
            dialog.dismiss()
            dialog.cancel()
        }
    }

    /**
     * Outward callback that the owner of this dialog implements to receive the chosen topic.
     */
    interface SelectTopicCallback {
        fun onSelectTopicCallback(topicData: TopicData)
    }

    /**
     * Inward callback that the page fragments use to report a choice back to this dialog.
     */
    interface SelectSubTopicCallback {
        fun onSelectSubTopicCallback(topicData: TopicData)
    }
}
