package co.au.LearnJapanese.feature.container

import co.au.LearnJapanese.feature.base.BaseContainerFragment
import co.au.LearnJapanese.feature.widget.WidgetFragment

class ContainerTwoFragment : BaseContainerFragment() {
    override fun rootFragment() = WidgetFragment.newInstance()
}
