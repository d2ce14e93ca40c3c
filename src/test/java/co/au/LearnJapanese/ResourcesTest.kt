/*
 * A parameterized Robolectric test that inflates each XML file found under src/main/res/layout
 * under the application's theme, one test case per layout name. A layout with a generated binding
 * class is inflated by reflection through that class's static inflate method. Any other layout is
 * inflated through LayoutInflater by its resource id. LauncherTest then checks which activity the
 * launcher intent opens.
 */
package co.au.LearnJapanese

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Each app layout inflates under the app theme: through its binding class where it has one. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class ResourcesTest(private val layout: String) {
    companion object {
        /**
         * Must list exactly the layouts that have no binding class. The test fails both when a
         * listed layout gains a binding and when an unlisted one has none.
         */
        private val withoutBinding = setOf(
            "activity_about_us", "activity_copy_right", "activity_edit_widget", "activity_home",
            "activity_intro", "activity_main", "activity_splash", "widget_small_size"
        )

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts(): List<String> =
            File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()

        private fun bindingClass(layout: String): Class<*>? = try {
            // Turns snake case into the generated class name: item_intro becomes ItemIntro, so the
            // class looked up is ItemIntroBinding.
            val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            Class.forName("co.au.LearnJapanese.databinding.${name}Binding")
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    @Test
    fun inflates() {
        val app = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, app.applicationInfo.theme))
        val binding = bindingClass(layout)
        assertEquals(layout in withoutBinding, binding == null)
        val root: View = if (binding != null) {
            val inflate = binding.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            (inflate.invoke(null, inflater, null, false) as ViewBinding).root
        } else {
            val id = app.resources.getIdentifier(layout, "layout", app.packageName)
            // The FrameLayout only supplies layout params for the root. Since attachToRoot is
            // false, nothing is added to it.
            inflater.inflate(id, FrameLayout(app), false)
        }
        assertNotNull(root)
        if (layout.startsWith("layout_widget_")) {
            // drawn to a bitmap after an UNSPECIFIED measure, so its size must come from its content
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            root.measure(unspecified, unspecified)
            assertTrue(root.measuredWidth > 0 && root.measuredHeight > 0)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun theLauncherOpensTheSplashScreen() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Fails if the manifest's launcher entry names any class other than SplashActivity.
        assertEquals("co.au.LearnJapanese.feature.splashscreen.SplashActivity", intent?.component?.className)
    }
}
