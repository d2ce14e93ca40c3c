/*
 * Shows the learn screen as three pages, topics, JLPT vocabulary and grammar, in a ViewPager2 that
 * changes page only through its tab bar. initView builds the pager and its adapter first, then
 * adds tabs, attaches a TabLayoutMediator whose titles follow the page order, and finally loads
 * the topic list. On resume it may ask the hosting HomeActivity to refresh its word list, and the
 * back callback closes the activity.
 */
package co.au.LearnJapanese.feature.home.learn

import androidx.viewpager2.widget.ViewPager2
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.utils.loadListTopics
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.home.learn.grammar.GrammarFragment
import co.au.LearnJapanese.feature.home.learn.jplt.JLPTFragment
import co.au.LearnJapanese.feature.home.learn.topics.TopicsFragment
import co.au.LearnJapanese.feature.home.learn.viewpager.LearnViewPagerAdapter
import co.au.LearnJapanese.model.Topic
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.fragment.app.Fragment

@LayoutId(R.layout.fragment_learn)
class LearnFragment : BaseFragment() {
    private lateinit var viewPagerAdapter: LearnViewPagerAdapter
    private var list: List<Topic>? = null

    companion object {
        fun newInstance() = LearnFragment()
    }

    override fun initView() {
        super.initView()
        initViewPager()
        initTabLayout()
        val tabTitles = arrayListOf(
            getString(R.string.topics),
            getString(R.string.jlpt_vocabulary),
            getString(R.string.grammar)
        )
        // The mediator needs the pager adapter already set, which is why initViewPager runs first;
        // tabTitles at indexes 0, 1 and 2 must stay in step with the fragment order built in
        // initViewPager.
        TabLayoutMediator(
            requireView().findViewById(R.id.learnTabLayout),
            requireView().findViewById(R.id.learnViewPager)
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        list = requireContext().loadListTopics()
    }

    private fun initTabLayout() {
        val tabLayout = requireView().findViewById<TabLayout>(R.id.learnTabLayout)
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.topics)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.jlpt_vocabulary)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.grammar)))
    }

    private fun initViewPager() {
        val fragment = arrayListOf<Fragment>()
        fragment.add(TopicsFragment.newInstance())
        fragment.add(JLPTFragment.newInstance())
        fragment.add(GrammarFragment.newInstance())
        viewPagerAdapter = LearnViewPagerAdapter(fragment, childFragmentManager, lifecycle)
        requireView().findViewById<ViewPager2>(R.id.learnViewPager).apply {
            adapter = viewPagerAdapter
            setCurrentItem(0, false)
            // Swiping is turned off, so the user can switch pages only by selecting tabs.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // When Topics (0) or Grammar (2) becomes the selected page, the adapter is
                    // told that item changed, while JLPT (1) is left alone; the call is posted to
                    // the pager so it runs after the selection callback returns.
                    if (position != 1) {
                        val runnable = Runnable {
                            viewPagerAdapter.notifyItemChanged(position)
                        }
                        post(runnable)
                    }
                }
            })
        }

    }

    override fun onResume() {
        super.onResume()
        // The word list is refreshed only when the host is HomeActivity and the PREF_IS_STUDIED
        // preference is true.
        if (requireActivity() is HomeActivity && sharedPrefApi.getBoolean(
                "PREF_IS_STUDIED"
            )
        ) {
            (requireActivity() as HomeActivity).updateListWords()
        }
    }

    override fun onBackPressedCallback() {
        requireActivity().finish()
    }
}
