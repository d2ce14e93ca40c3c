package co.au.LearnJapanese.extention.helper.languagehelper

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's texts are English: every screen's context is given the English locale.
 */
object LocaleManager {
    fun setLocale(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        return context.createConfigurationContext(configuration)
    }
}
