/*
 * Shows the about screen as a child fragment of HomeActivity. Both initView and onResume set the
 * activity's title bar to the about-us string, and initView makes the activity's back image pop
 * this fragment from its parent's child stack.
 */
package co.au.LearnJapanese.feature.setting

import android.widget.ImageView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.home.HomeActivity

@LayoutId(R.layout.activity_about_us)
class AboutUsFragment : BaseFragment() {

    companion object {
        fun newInstance() = AboutUsFragment()
    }


    override fun initView() {
        super.initView()
        (requireActivity() as HomeActivity).setTitleBar(getString(R.string.about_us))
        (requireActivity() as HomeActivity).findViewById<ImageView>(R.id.imgBack).safeClick {
            onBackPressedCallback()
        }
    }

    override fun onBackPressedCallback() {
        // requireParentFragment throws IllegalStateException if this fragment is not nested inside
        // another fragment.
        navigator.popChildFragment(requireParentFragment())
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as HomeActivity).setTitleBar(getString(R.string.about_us))
    }
}
