/*
 * Gates and shows AdMob interstitial and rewarded ads for the activities that extend this base,
 * and tracks in preferences when and how often ads were shown. onCreate sets up the prefs,
 * navigator and disposables, calls initView, then preloads one rewarded and one interstitial ad
 * into nullable fields. The show methods attach a full-screen callback, show the ad, clear the
 * field and preload a replacement, so at most one ad of each kind is held at a time. Callers pass
 * a listener that runs once the ad is dismissed or can't be shown, so their action still goes on
 * without an ad. showAdsDialog reads a per-day ads level to choose between running the caller's
 * event, offering a rewarded ad, or showing the upgrade dialog.
 */
package co.au.LearnJapanese.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.SharedPrefApiForAds
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.languagehelper.LocaleManager
import co.au.LearnJapanese.extention.helper.navigation.Navigator
import co.au.LearnJapanese.extention.utils.LoadingDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUpgradeAdsDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUpgradeDialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date

open class BaseAdsActivity : AppCompatActivity() {
    lateinit var sharedPrefApi: SharedPrefApi
    lateinit var sharedPrefApiAds: SharedPrefApiForAds
    internal var mInterstitialAd: InterstitialAd? = null
    private var mLoadingDialog: LoadingDialog? = null
    internal var mRewardedAd: RewardedAd? = null
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var navigator: Navigator
    /**
     * The property's getter would otherwise compile to isPremium(), clashing with the function
     * below; renaming it to getPremium lets both exist.
     */
    @get:JvmName("getPremium")
    var isPremium = false

    fun isPremium(): Boolean = isPremium

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Only subclasses annotated with LayoutId get a content view here; others must set their
        // own.
        val layoutId = javaClass.getAnnotation(LayoutId::class.java)?.value
        if (layoutId != null) setContentView(layoutId)
        compositeDisposable = CompositeDisposable()
        sharedPrefApi = SharedPrefApi(this)
        sharedPrefApiAds = SharedPrefApiForAds(this)
        navigator = Navigator()
        // The prefs and navigator must exist before initView, since the default initView already
        // reads sharedPrefApi and overrides may use the others.
        initView()
        initAds()
        initInterstitialAds()
    }

    override fun attachBaseContext(base: Context) {
        // Resources and strings for this activity resolve through the context that
        // LocaleManager.setLocale returns.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    open fun initView(){
        isPremium = sharedPrefApi.getBoolean("PREF_IS_PREMIUM")
    }

    override fun onDestroy() {
        // Disposing clears all subscriptions subclasses added to the bag, so their callbacks don't
        // run after the activity is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onDestroy()
    }

    fun initAds(){
        var adRequest = AdRequest.Builder().build()
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build())
        // The callback fills mRewardedAd on success and leaves it null on failure, and the show
        // methods treat null as "no ad ready".
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("BASE_ADS_ACTIVITY", adError.message)
                mRewardedAd = null
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Log.d("BASE_ADS_ACTIVITY", "Reward ads loaded")
                mRewardedAd = rewardedAd
            }
        })
    }

    fun initInterstitialAds(){
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("BASE_ADS_ACTIVITY", adError.message)
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("BASE_ADS_ACTIVITY", "Ad was loaded.")
                mInterstitialAd = interstitialAd
            }
        })
    }

    /**
     * Runs the callback either after an interstitial closes or right away, so the caller's action
     * happens in every case.
     */
    fun isAvailableShowInterstitialAds(callback : () -> Unit) {
        val time = sharedPrefApi.get("PREF_LAST_TIME_SHOW_INTERSTITIAL_ADS", Long::class.java) ?: 0L
        val count = sharedPrefApi.get("PREF_STARTUP_COUNT", Int::class.java) ?: 0
        // An ad is tried only if more than 50000 ms (50 s) have passed since the last one, the
        // user isn't premium and the startup count is at least 2; with the last ad at 1,000,000
        // ms, a call at 1,040,000 gives 40000 and skips straight to the callback.
        if ((System.currentTimeMillis() - (time) > 50000) && !isPremium && (count >= 2)) {
            // The time is saved before showing, so the 50 s window restarts even when no ad is
            // loaded and showInterstitialAds falls back to the callback.
            sharedPrefApi.put("PREF_LAST_TIME_SHOW_INTERSTITIAL_ADS", System.currentTimeMillis())
            showInterstitialAds(object : OnAdsClickListener {
                override fun onAdsClick() {
                    callback()
                }
            })
        } else {
            callback()
        }
    }

    fun showInterstitialAds(callback: OnAdsClickListener) {
        if (mInterstitialAd != null) {
            // The callback must be set before show() so dismissal or failure can hand control back
            // to the caller.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    callback.onAdsClick()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // An ad that cannot show is dropped, and the caller's action goes on.
                    mInterstitialAd = null
                    initInterstitialAds()
                    callback.onAdsClick()
                }
                // Clearing the field once the ad is on screen stops it being shown twice, and the
                // reload gets the next one ready.
                override fun onAdShowedFullScreenContent() {
                    mInterstitialAd = null
                    initInterstitialAds()
                }
            }
        }
        // When no ad is loaded yet, a load starts for next time and the caller continues at once.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            initInterstitialAds()
            callback.onAdsClick()
        }
    }

    /**
     * The count is the ads level passed from showAdsDialog; after the ad is closed it becomes
     * count + 1 in the ads prefs.
     */
    fun showRewardsAds(count: Int, listener: OnAdsClickListener) {
        if (mRewardedAd != null) {
            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                /** Called when ad fails to show.  */
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    listener.onAdsClick()
                }
                /** Called when ad showed the full screen content.  */
                override fun onAdShowedFullScreenContent() { }
                /** Called when ad dismissed full screen content.  */
                override fun onAdDismissedFullScreenContent() {
                    // Setting the last-interstitial time 15000 ms in the past means the 50 s gap
                    // in isAvailableShowInterstitialAds leaves only 35 s before the next
                    // interstitial.
                    sharedPrefApi.put("PREF_LAST_TIME_SHOW_INTERSTITIAL_ADS", (System.currentTimeMillis() - 15000))
                    // Only the first reward of the day (level 0) stamps the time that the level 1
                    // branch of showAdsDialog measures its 30 minutes from.
                    if (count == 0) {
                        sharedPrefApiAds.put(
                            "PREFS_COUNT_WORD_STUDIED_TIME",
                            System.currentTimeMillis()
                        )
                    }
                    sharedPrefApiAds.put("PREFS_ADS_LEVEL", count + 1)
                    listener.onAdsClick()
                    mRewardedAd = null
                    initAds()
                }
            }
        }
        if (mRewardedAd != null) {
            mRewardedAd?.show(
                this
            ) {
            }
        } else {
            initAds()
        }
    }

    /**
     * Same flow as the overload above, without touching the ads level or the interstitial timer.
     */
    fun showRewardsAds(listener: OnAdsClickListener) {
        if (mRewardedAd != null) {
            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                /** Called when ad fails to show.  */
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    listener.onAdsClick()
                }
                /** Called when ad showed the full screen content.  */
                override fun onAdShowedFullScreenContent() { }
                /** Called when ad dismissed full screen content.  */
                override fun onAdDismissedFullScreenContent() {
                    listener.onAdsClick()
                    mRewardedAd = null
                    initAds()
                }
            }
        }
        if (mRewardedAd != null) {
            mRewardedAd?.show(
                this
            ) {
            }
        } else {
            initAds()
        }
    }

    /**
     * The event is the caller's normal action, while the listener runs after a rewarded ad offered
     * from the dialog is closed.
     */
    fun showAdsDialog(listener: OnAdsClickListener,event : () -> Unit) {
        val date = currentDate()
        val lastTimeCheck = sharedPrefApiAds.get("PREFS_LAST_DAY",String::class.java) ?: ""
        // On the first call of a new day the ads prefs are cleared and today's date is written
        // back, so the level and word count are read fresh.
        if (lastTimeCheck != date)
        { sharedPrefApiAds.clear()
            sharedPrefApiAds.put("PREFS_LAST_DAY", date)
        }
        val level = sharedPrefApiAds.get("PREFS_ADS_LEVEL", Int::class.java) ?: 0
        when (level) {
            // At level 0, once 15 or more studied words are counted, the user is offered a
            // rewarded ad; at 14 the event just runs.
            0 -> {
                val countWordStudied = sharedPrefApiAds.get("PREFS_COUNT_WORD_STUDIED", Int::class.java) ?: 0
                if (countWordStudied >= 15) {
                    showUpgradeAdsDialog(this,getString(R.string.ads_topic_lv3)
                    ) { showRewardsAds(level, listener) }
                } else {
                    event()
                }
            }
            1 -> {
                val time = sharedPrefApiAds.get("PREFS_COUNT_WORD_STUDIED_TIME", Long::class.java) ?: 0L
                // 30 * 60 * 1000 is 1,800,000 ms; level 1 lets the event run for 30 minutes after
                // the rewarded ad, then shows the upgrade dialog instead.
                if ((System.currentTimeMillis() - time) >= (30 * 60 * 1000)) {
                    showUpgradeDialog(this,getString(R.string.ads_topic_lv3))
                } else {
                    event()
                }
            }
            else -> { showUpgradeDialog(this,getString(R.string.ads_topic_lv3)) }
        }
    }

    /**
     * Used only to compare days for equality, so the format just needs a distinct string for each
     * calendar day.
     */
    fun currentDate() : String {
        val simpleDate = SimpleDateFormat("dd/MM/yy")
        return simpleDate.format(Date(System.currentTimeMillis()))
    }

    /**
     * A single callback that the show methods call to say "carry on" once ad handling ends.
     */
    interface OnAdsClickListener {
        fun onAdsClick()
    }

}
