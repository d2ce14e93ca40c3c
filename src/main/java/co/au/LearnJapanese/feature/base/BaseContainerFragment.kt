package co.au.LearnJapanese.feature.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.au.LearnJapanese.R

/**
 * One page of Home: a frame whose child fragments stack up, starting from the page's root screen.
 */
abstract class BaseContainerFragment : Fragment() {

    abstract fun rootFragment(): Fragment

    val currentFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.flContainer)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (currentFragment == null) {
            childFragmentManager.beginTransaction().replace(R.id.flContainer, rootFragment()).commit()
        }
    }
}
