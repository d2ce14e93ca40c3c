package co.au.LearnJapanese.feature.container

import co.au.LearnJapanese.feature.base.BaseContainerFragment
import co.au.LearnJapanese.feature.home.home.HomeFragment

class ContainerThreeFragment : BaseContainerFragment() {
    override fun rootFragment() = HomeFragment.newInstance()
}
