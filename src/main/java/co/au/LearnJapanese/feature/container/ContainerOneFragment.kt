package co.au.LearnJapanese.feature.container

import co.au.LearnJapanese.feature.base.BaseContainerFragment
import co.au.LearnJapanese.feature.home.learn.LearnFragment

class ContainerOneFragment : BaseContainerFragment() {
    override fun rootFragment() = LearnFragment.newInstance()
}
