package co.au.LearnJapanese.feature.container

import co.au.LearnJapanese.feature.base.BaseContainerFragment
import co.au.LearnJapanese.feature.setting.SettingFragment

class ContainerFiveFragment : BaseContainerFragment() {
    override fun rootFragment() = SettingFragment.newInstance()
}
