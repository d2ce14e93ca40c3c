package co.au.LearnJapanese.extention.helper

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class SmartFragmentStatePagerAdapter<T : Fragment?>(
        fragmentManager: FragmentManager
) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Sparse array to keep track of registered fragments in memory
    val registeredFragments = SparseArray<T>()

    // Register the fragment when the item is instantiated
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        registeredFragments.put(position, fragment as? T)
        return fragment
    }

    // Unregister when the item is inactive
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Removing the entry before super destroys the page keeps the map limited to pages the
        // adapter has instantiated.
        registeredFragments.remove(position)
        super.destroyItem(container, position, any)
    }

    // Returns the fragment for the position (if instantiated)
    fun getRegisteredFragment(position: Int): T? {
        return registeredFragments[position]
    }

    /**
     * Because super is not called, saved page states are discarded and pages are rebuilt fresh.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        //do nothing
    }

}
