/*
 * Serves a ViewPager2 with pages taken by index from a supplied fragment list.
 */
package co.au.LearnJapanese.feature.home.learn.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class LearnViewPagerAdapter(
    private val fragments: ArrayList<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Page count is fixed at three, so the list needs at least three entries.
     */
    override fun getItemCount(): Int = 3
}
