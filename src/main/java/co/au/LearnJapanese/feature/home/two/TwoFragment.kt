/*
 * Declares a fragment shown with the learn layout and built through newInstance, which assigns two
 * optional values through delegated properties.
 */
package co.au.LearnJapanese.feature.home.two

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.annotation.LayoutId

@LayoutId(R.layout.fragment_learn)
class TwoFragment : BaseFragment() {

    override fun initView() {
        super.initView()
    }

    override fun onBackPressedCallback() {
        // Back closes the whole hosting activity instead of returning to an earlier screen.
        requireActivity().finish()
    }

    companion object {
        fun newInstance(param1: Int, param2: String) =
            TwoFragment().apply {
                this.param1 = param1
                this.param2 = param2
            }
    }

    private var param1: Int? by argument()
    private var param2: String? by argument()
}
