/*
 * Robolectric tests of the preference wrappers: missing keys, objects stored as JSON, and clearing
 * the progress and ads files without touching the main one. Each step builds new wrapper instances
 * over the same application context. Values therefore pass between instances only through what was
 * stored.
 */
package co.au.LearnJapanese.database

import co.au.LearnJapanese.model.PracticeSetting
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPrefApiTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aMissingPreferenceReadsNullOrFalse() {
        val prefs = SharedPrefApi(context)
        // Both the Class overload and the reified get return null for an absent key, while
        // getBoolean returns false.
        assertEquals(null, prefs.get("PREF_HOUR_SPENT", Long::class.java))
        assertEquals(null, prefs.get<Int>("NO_SCORE"))
        assertEquals(false, prefs.getBoolean("PREF_IS_PREMIUM"))
    }

    @Test
    fun anObjectIsStoredAsItsJson() {
        val setting = PracticeSetting(language = "jp_en", questionCount = 10)
        SharedPrefApi(context).put("PREF_TEST_AND_PRACTICE_SETTING", setting)
        // Reading the value back as a plain String shows that put stored the object as its Gson
        // JSON.
        val json = SharedPrefApi(context).get("PREF_TEST_AND_PRACTICE_SETTING", String::class.java)
        assertEquals(setting, Gson().fromJson(json, PracticeSetting::class.java))
    }

    @Test
    fun theDailyFilesClearOnlyThemselves() {
        SharedPrefApi(context).put("PREF_IS_PREMIUM", true)
        SharePrefApiForProgress(context).put("PREFS_CURRENT_DATE", "01/12/26")
        SharedPrefApiForAds(context).put("PREFS_ADS_LEVEL", 2)
        SharePrefApiForProgress(context).clear()
        SharedPrefApiForAds(context).clear()
        // The main file's flag survives both clears, and each cleared file loses its own key.
        assertEquals(true, SharedPrefApi(context).getBoolean("PREF_IS_PREMIUM"))
        assertEquals(null, SharePrefApiForProgress(context).get("PREFS_CURRENT_DATE", String::class.java))
        assertEquals(null, SharedPrefApiForAds(context).get<Int>("PREFS_ADS_LEVEL"))
    }
}
