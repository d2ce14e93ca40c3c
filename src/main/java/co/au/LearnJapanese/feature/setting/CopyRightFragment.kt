package co.au.LearnJapanese.feature.setting

import android.widget.ImageView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.home.HomeActivity

@LayoutId(R.layout.activity_copy_right)
class CopyRightFragment : BaseFragment() {

    companion object {
        fun newInstance() = CopyRightFragment()
    }

    override fun initView() {
        super.initView()

        (requireActivity() as HomeActivity).findViewById<ImageView>(R.id.imgBack).safeClick {
            onBackPressedCallback()
        }
    }

    /**
     * This pop depends on the fragment being nested, because requireParentFragment throws
     * otherwise.
     */
    override fun onBackPressedCallback() {
        navigator.popChildFragment(requireParentFragment())
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as HomeActivity).setTitleBar(getString(R.string.copyright))
    }
}
