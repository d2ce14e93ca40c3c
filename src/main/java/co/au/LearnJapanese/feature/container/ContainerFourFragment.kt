package co.au.LearnJapanese.feature.container

import co.au.LearnJapanese.feature.base.BaseContainerFragment
import co.au.LearnJapanese.feature.reminder.ReminderFragment

class ContainerFourFragment : BaseContainerFragment() {
    override fun rootFragment() = ReminderFragment.newInstance()
}
