/*
 * Robolectric tests of the first and later starts. firstRun launches the app, expects the intro,
 * taps next three times and follows each started activity until it reaches HomeActivity. The
 * second test drains whatever Home opens, sets PREF_IS_STUDIED, launches again and expects Home.
 * It then taps each bottom menu item and checks the page and the fragment it shows.
 */
package co.au.LearnJapanese

import android.widget.Button
import androidx.viewpager.widget.ViewPager
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.extention.customview.bottommenu.BottomMenu
import co.au.LearnJapanese.feature.base.BaseContainerFragment
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.home.home.HomeFragment
import co.au.LearnJapanese.feature.home.learn.LearnFragment
import co.au.LearnJapanese.feature.intro.IntroActivityStart
import co.au.LearnJapanese.feature.reminder.ReminderFragment
import co.au.LearnJapanese.feature.setting.SettingFragment
import co.au.LearnJapanese.feature.widget.WidgetFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun firstRun(): HomeActivity {
        val intro = AppStart.launch()
        assertEquals(IntroActivityStart::class.java, intro.javaClass)
        // Three taps: two move across the three slides, and the third leaves for Home.
        repeat(3) {
            intro.findViewById<Button>(R.id.btnIntroNext).performClick()
            AppStart.settle()
        }
        return AppStart.follow(intro, HomeActivity::class.java) as HomeActivity
    }

    @Test
    fun aFirstRunShowsTheIntroThenHome() {
        firstRun()
    }

    @Test
    fun aLaterRunOpensHomeWithItsFivePagesOnTheBottomMenu() {
        // Starts whatever Home opened on the first run, so those activities are used up before the
        // relaunch below.
        AppStart.follow(firstRun())
        SharedPrefApi(RuntimeEnvironment.getApplication()).put("PREF_IS_STUDIED", true)
        val home = AppStart.launch() as HomeActivity
        val pager = home.findViewById<ViewPager>(R.id.learnViewPager)
        val menu = home.findViewById<BottomMenu>(R.id.bottomMenu)
        val pages = listOf(
            R.id.menuLearnItem to LearnFragment::class.java, R.id.menuWidgetItem to WidgetFragment::class.java,
            R.id.menuHomeItem to HomeFragment::class.java, R.id.menuReminderItem to ReminderFragment::class.java,
            R.id.menuSettingItem to SettingFragment::class.java
        )
        // The list order is the pager order: the item at index 0 must select page 0, and so on up
        // to page 4.
        pages.forEachIndexed { page, (item, screen) ->
            menu.findViewById<android.view.View>(item).performClick()
            AppStart.settle()
            assertEquals(page, pager.currentItem)
            // single fails if no container, or more than one, currently holds this screen. The one
            // that does must have its view shown.
            val container = home.supportFragmentManager.fragments.filterIsInstance<BaseContainerFragment>()
                .single { it.currentFragment?.javaClass == screen }
            assertEquals(true, container.requireView().isShown)
        }
    }
}
