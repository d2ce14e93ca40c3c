/*
 * ViewPager2 adapter serving the editor's tab fragments by position from a supplied list. The
 * count is fixed at 3, so the list must hold at least three fragments.
 */
package co.au.LearnJapanese.feature.editwidget.customize

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class EditWidgetViewPager(private val fragments: ArrayList<Fragment>,
                          fragment: FragmentManager,
                          lifecycle: Lifecycle
) : FragmentStateAdapter(fragment, lifecycle) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
