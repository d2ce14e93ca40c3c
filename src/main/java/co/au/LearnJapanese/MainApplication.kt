/*
 * Starts process-wide state when the app launches. It keeps a static reference to itself for
 * context lookups and adds one to a startup counter in preferences. It stores the current time as
 * the last interstitial ad time. Last, it starts the word repository, mobile ads and payments.
 */
package co.au.LearnJapanese

import android.annotation.SuppressLint
import android.content.Context

import androidx.multidex.MultiDexApplication

import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.utils.PaymentManager

import com.google.android.gms.ads.MobileAds

class MainApplication : MultiDexApplication() {

    companion object{
        private var instance: MainApplication? = null

        /**
         * Throws if called before this application object exists, because instance is only set by
         * the init block.
         */
        fun applicationContext() : Context {
            return instance!!.applicationContext
        }
    }
    /**
     * Runs during construction, before onCreate.
     */
    init {
        instance = this
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        val sharedPrefApi = SharedPrefApi(this)
        // For example, a stored count of 3 becomes 4 on this launch.
        sharedPrefApi.put(
            "PREF_STARTUP_COUNT",
            sharedPrefApi.getInt("PREF_STARTUP_COUNT") + 1
        )
        // Overwritten on every launch, so the time counts from app start.
        sharedPrefApi.put(
            "PREF_LAST_TIME_SHOW_INTERSTITIAL_ADS",
            System.currentTimeMillis()
        )
        initDatabase()
    }

    @SuppressLint("CheckResult")
    private fun initDatabase() {
        WordRepository.init(this)
        MobileAds.initialize(this) { }
        PaymentManager.instance.initPayment(this)
    }


}
