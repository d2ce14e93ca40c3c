/*
 * Shows the splash layout, then after 500 ms on the main looper opens HomeActivity at the root
 * when the stored PREF_FIRST_TIME_IN_APP flag is true, or IntroActivityStart when it is not.
 */
package co.au.LearnJapanese.feature.splashscreen

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseActivity
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.intro.IntroActivityStart

class SplashActivity: BaseActivity() {
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        if (sharedPrefApi.getBoolean("PREF_FIRST_TIME_IN_APP")) {
            handler.postDelayed({
                navigator.startActivityAtRoot(this, HomeActivity::class.java)

            }, 500L)
        } else {
            handler.postDelayed({
                navigator.startActivityAtRoot(this, IntroActivityStart::class.java)
            }, 500L)
            // Only the intro branch writes these defaults, turning auto sound and romaji display
            // on, and it saves them at once, before the delayed navigation fires.
            sharedPrefApi.put("PREF_AUTO_SOUND", true)
            sharedPrefApi.put("PREF_SHOW_ROMAJI", true)
        }
    }

}
