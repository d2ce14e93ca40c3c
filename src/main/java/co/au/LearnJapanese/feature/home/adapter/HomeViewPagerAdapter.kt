/*
 * Feeds the home screen pager five container fragments, creating a fresh one whenever the pager
 * asks for a position.
 */
package co.au.LearnJapanese.feature.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.au.LearnJapanese.extention.helper.SmartFragmentStatePagerAdapter
import co.au.LearnJapanese.feature.base.BaseContainerFragment
import co.au.LearnJapanese.feature.container.ContainerFiveFragment
import co.au.LearnJapanese.feature.container.ContainerFourFragment
import co.au.LearnJapanese.feature.container.ContainerOneFragment
import co.au.LearnJapanese.feature.container.ContainerThreeFragment
import co.au.LearnJapanese.feature.container.ContainerTwoFragment

class HomeViewPagerAdapter(
    fragmentManager: FragmentManager,
) : SmartFragmentStatePagerAdapter<Fragment>(fragmentManager) {

    companion object {
        const val MAIN_VIEW_PAGER_FRAGMENT_COUNT = 5
    }

    /**
     * Positions 0 to 3 give containers one to four, and any other position, 4 included, falls to
     * ContainerFiveFragment.
     */
    override fun getItem(position: Int): BaseContainerFragment = when (position) {
        0 -> ContainerOneFragment()
        1 -> ContainerTwoFragment()
        2 -> ContainerThreeFragment()
        3 -> ContainerFourFragment()
        else -> ContainerFiveFragment()
    }

    override fun getCount(): Int = MAIN_VIEW_PAGER_FRAGMENT_COUNT

    /**
     * POSITION_NONE for every item makes the pager treat all pages as gone when a data set change
     * is reported, so each is rebuilt through getItem.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

}
