/*
 * Manages interstitial ads through the Google Mobile Ads preloader from one app-wide singleton.
 * initAdSDK starts the SDK once, then starts preloading for three interstitial ad units and an
 * app-open manager, and rewarded ads in one case. Each show method checks the same gates in order:
 * the show check, SDK readiness and ad availability. It then applies a Firebase Remote Config rule
 * built from time since the last interstitial, time since the last open ad and click counters, and
 * polls a preloaded ad inside the callback given to Utils.showDialogInter. A refusal reports false
 * to the listener. A shown ad reports through the stored listener field when it is dismissed,
 * which also stamps the time the time-based rules measure from.
 */
package com.zenlavo.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.util.Log
import com.zenlavo.ads.enum_.InterNavCase
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds all interstitial state in one instance reached through Holder, so the counters, timestamps
 * and flags below are shared by every caller of getInstance() or instance.
 */
@SuppressLint("StaticFieldLeak")
class InterstitialUtil  {

    /**
     * Millisecond timestamp of the last interstitial dismissal. It starts at 0, so the first time
     * check passes because currentTimeMillis minus 0 is far larger than any normal gap.
     */
    private var _lastTime: Long= 0

    val lastTime get() = _lastTime

    /**
     * Called from both dismissal callbacks, so the time gap counts from when the user closed the
     * ad rather than from when it opened.
     */
    fun setLastTimeInter() {
        _lastTime = System.currentTimeMillis()
        Log.e(TAG, "setLastTimeInter: " )
    }

    /**
     * Remote value multiplied by 1000 because it is compared against differences of
     * currentTimeMillis. A remote value of 30 becomes 30000 ms. Like the other getters below, it
     * re-reads Remote Config on every access, so a newly activated value applies from the next
     * call.
     */
    private val limitTime get() =  FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads") * 1000


    /**
     * Minimum gap, in milliseconds, between the last open ad (lastTimeOpenAd) and an interstitial.
     * It is computed the same way as limitTime.
     */
    val limitTimeIntersAndOpen get() = FirebaseRemoteConfig.getInstance().getLong("distance_time_show_other_ads") * 1000
    /**
     * Maps the remote integer to an InterNavCase through fromInt. This chooses the branch in
     * showNavBarInterstitialAd.
     */
    private val ruleInterNavBarCase  get() = FirebaseRemoteConfig.getInstance().getLong("rule_inter_nav_bar").toInt().let { InterNavCase.fromInt(it) }
    /**
     * Selects the branch in showInterstitialAd: 1 for time, 2 for clicks, 3 for both. Any other
     * value shows without limits. showInterstitialAdNotCheckRule also reads it to decide whether
     * to reset clickTime.
     */
    private val ruleShowInter get() = FirebaseRemoteConfig.getInstance().getLong("rule_show_inter")
    /**
     * Number of counted calls needed before the click rules in showInterstitialAd and
     * showInterstitialAdForDiyTab allow a show.
     */
    private val timeClickAction:Long get() = FirebaseRemoteConfig.getInstance().getLong("time_click_action")
    /**
     * Click threshold used only by the nav-bar rules, which are counted separately in
     * navBarClickTime.
     */
    private val timeClickNavBarAction:Long get() = FirebaseRemoteConfig.getInstance().getLong("time_click_nav_bar")
    private val isShowInterstitial: Boolean get() = FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_ads")

    private var _showNativeFull = false
    /**
     * Set on every dismissal to isAfterHome && isShowNativeAfterInter(). The setter logs each
     * change.
     */
    var showNativeFull : Boolean
        get() = _showNativeFull
        set(value) {_showNativeFull = value;Log.e(TAG, "showNativeFull: $value")}

    private var _isAfterHome = false
    /**
     * Read at dismissal time to decide showNativeFull, so it must be set before the ad is closed
     * to have any effect.
     */
    var isAfterHome : Boolean
        get() = _isAfterHome
        set(value) {_isAfterHome = value;Log.e(TAG, "isAfterHome: $value")}

    private var _isShowing = false
    /**
     * True between the showed and dismissed callbacks of either listener. A failed show leaves it
     * unchanged.
     */
    val isShowing : Boolean get() = _isShowing

    /**
     * Click counter shared by the general and DIY-tab rules. It is incremented on every counted
     * call and reset to 0 only when a click rule allows a show, by showInterstitialAdNotCheckRule,
     * or by setInterClickTime.
     */
    private var clickTime = 0
    /**
     * Separate counter for the nav-bar rules, so nav-bar taps do not advance clickTime.
     */
    private var navBarClickTime = 0
    /**
     * Millisecond timestamp compared against limitTimeIntersAndOpen. It is public so it can be
     * written from outside this class. At 0 the open-ad gap check passes.
     */
    var lastTimeOpenAd = 0L
    /**
     * Replaced with a new AppOpenManager each time loadOpenAd runs.
     */
    private var _openAd: AppOpenManager? = null
    val openAd: AppOpenManager? get() = _openAd
    /**
     * Listener of the ad currently being shown. Each show stores its own listener here just before
     * ad.show, and the event callbacks read this field when they fire, so the most recently stored
     * listener receives the result.
     */
    private var adCloseListener: AdCloseListener? = null
    /**
     * Guards initAdSDK against starting MobileAds.initialize a second time while a call is already
     * in progress.
     */
    private var isAdsInitializing:Boolean = false

    companion object {
        val TAG = "InterstitialUtil::class"

        /**
         * Both this and instance return the same Holder.INSTANCE. The JvmName annotation gives
         * Java callers an instance() getter.
         */
        fun getInstance(): InterstitialUtil = Holder.INSTANCE
        @get:JvmName("instance")
        val instance: InterstitialUtil get() = Holder.INSTANCE
    }

    /**
     * The nested object creates the instance the first time Holder is accessed.
     */
    object Holder {
        @SuppressLint("StaticFieldLeak")
        val INSTANCE =
            InterstitialUtil()
    }

    /**
     * Runs on an IO coroutine. onInit is called after initialization completes and all loads have
     * started, or right away if the SDK is already initialized or initializing. In either case it
     * is called on a background thread, not the main thread.
     */
    fun initAdSDK(application: Application, onInit: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            Log.i(TAG, "initAdSDK: call init")
            if (!MobileAds.isInitialized && !isAdsInitializing){
                Log.d(TAG, "initAdSDK: start init MobileAds")
                isAdsInitializing = true
                // The publisher id comes from the R.string.id_pub resource. The completion
                // callback starts every preload before onInit, so callers can expect loading to
                // have begun when onInit runs.
                MobileAds.initialize(application, InitializationConfig.Builder(application.getString(R.string.id_pub)).build()) { status ->
                        Log.d(TAG, "initAdSDK: onInitializationComplete")
                        loadAdmobForSpecial(application)
                        loadAdmob(application)
                        loadAdmobSub(application)
                        loadOpenAd(application)
                        // Rewarded ads are loaded here only when loadRewardAdCase() selects
                        // preloading by the SDK.
                        if (loadRewardAdCase() == LoadRewardAdCase.PreLoadByGG){
                            loadRewarded(application)
                        }

                        onInit.invoke()
                    }
                isAdsInitializing = false
                Log.d(TAG, "initAdSDK: after call init")
            }else{
                // Already initialized, or initialization in progress: skip straight to the
                // callback without starting the loads again.
                onInit.invoke()
            }
        }
    }


    /**
     * Starts preloading for the id_admob_full_2 unit, which the show methods poll first. It
     * returns without starting anything if loading is not allowed or the SDK is not initialized.
     */
    private fun loadAdmob(application: Application) {
        if (!CheckShowAdsUtil.checkLoadInterAd(application) || !MobileAds.isInitialized) return
        val preloadId = application.getString(R.string.id_admob_full_2)
        val adRequest = AdRequest.Builder(preloadId).build()
        val preloadConfiguration = PreloadConfiguration(adRequest)
        Log.i(TAG, "loadAdmob: start")
        // The preloader is keyed by preloadId, which is the ad unit string. isAdAvailable and
        // pollAd later use the same string, and these callbacks only log.
        InterstitialAdPreloader.start(preloadId, preloadConfiguration, object : PreloadCallback {
            override fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {
                Log.i(TAG,"Interstitial preload ad $preloadId failed to load with error: ${adError.message}")
            }

            override fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {
                Log.i(TAG, "Interstitial preload ad $preloadId is available")
            }

            override fun onAdsExhausted(preloadId: String) {
                Log.i(TAG, "Interstitial preload ad $preloadId is not available")
            }
        })
    }

    /**
     * Same as loadAdmob but for the special-theme unit, which only showInterstitialAdNotCheckRule
     * polls.
     */
    private fun loadAdmobForSpecial(application: Application) {
        if (!CheckShowAdsUtil.checkLoadInterAd(application) || !MobileAds.isInitialized) return
        val preloadId = application.getString(R.string.id_admob_inter_special_theme)
        val adRequest = AdRequest.Builder(preloadId).build()
        val preloadConfiguration = PreloadConfiguration(adRequest)
        InterstitialAdPreloader.start(preloadId, preloadConfiguration, object : PreloadCallback {
            override fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {
                Log.i(TAG,"Interstitial preload ad $preloadId failed to load with error: ${adError.message}")
            }
            override fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {
                Log.i(TAG, "Interstitial preload ad $preloadId is available")
            }
            override fun onAdsExhausted(preloadId: String) {
                Log.i(TAG, "Interstitial preload ad $preloadId is not available")
            }
        })
    }

    /**
     * Preloads the id_admob_full unit, which the show methods use as the fallback when full_2 has
     * no ad ready.
     */
    private fun loadAdmobSub(application: Application) {
        if (!CheckShowAdsUtil.checkLoadInterAd(application) || !MobileAds.isInitialized) return
        val preloadId = application.getString(R.string.id_admob_full)
        val adRequest = AdRequest.Builder(preloadId).build()
        val preloadConfiguration = PreloadConfiguration(adRequest)
        InterstitialAdPreloader.start(preloadId, preloadConfiguration, object : PreloadCallback {
            override fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {
                Log.i(TAG,"Interstitial preload ad $preloadId failed to load with error: ${adError.message}")
            }
            override fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {
                Log.i(TAG, "Interstitial preload ad $preloadId is available")
            }
            override fun onAdsExhausted(preloadId: String) {
                Log.i(TAG, "Interstitial preload ad $preloadId is not available")
            }
        })
    }

    /**
     * The manager is stored even when it does not fetch, so openAd is non-null after
     * initialization. fetchAd runs unless isShowOpenAd() returns false.
     */
    private fun loadOpenAd(context: Application) {
        _openAd = AppOpenManager(context)
        if (openAd?.isShowOpenAd() == false) return
        _openAd?.fetchAd()
    }

    /**
     * Gates are checked in order of cost: the show check, SDK readiness, and at least one of the
     * two units holding a preloaded ad. Any failure calls onAdClosed(false) and returns without
     * touching the counters.
     */
    fun showInterstitialAd(activity: Activity, adCloseListener: AdCloseListener) {

        if (!CheckShowAdsUtil.checkShowInterAd(activity)) {
            adCloseListener.onAdClosed(false)
            return
        }

        if (!MobileAds.isInitialized) {
            adCloseListener.onAdClosed(false)
            return
        }

        val preloadIdGoogle = activity.getString(R.string.id_admob_full_2)
        val preloadIdGoogle2 = activity.getString(R.string.id_admob_full)
        // An ad only needs to be available in one of the two units; the poll below tries full_2
        // first.
        if (!InterstitialAdPreloader.isAdAvailable(preloadIdGoogle) && !InterstitialAdPreloader.isAdAvailable(preloadIdGoogle2)) {
            Log.d(TAG, "InterstitialAd not available")
            adCloseListener.onAdClosed(false)
            return
        }

        val rule = ruleShowInter

        // With rule 1, limitTime 30000 and the last dismissal 20000 ms ago, the first condition
        // fails and nothing is shown. At 30000 ms or more it passes, as long as the open-ad gap
        // also passes.
        val canShow:Boolean = if (rule == 1L){
            //show theo số t/g
            val currentTime = System.currentTimeMillis()
            if ((currentTime - _lastTime) >= limitTime && (currentTime - lastTimeOpenAd) >= limitTimeIntersAndOpen) {
                true
            } else {
                Log.d(TAG, "InterstitialAd limit time")
                false
            }
        }else if(rule == 2L) {
            //Show theo số lần click
            val clickCount = timeClickAction
            // The counter increments even when the open-ad gap then blocks the show, so the next
            // allowed call shows immediately. With timeClickAction 3, calls 1 and 2 return false
            // and call 3 shows and resets the counter to 0.
            clickTime++
            val currentTime = System.currentTimeMillis()
            if (clickTime >= clickCount && (currentTime - lastTimeOpenAd) >= limitTimeIntersAndOpen) {
                clickTime = 0
                true
            } else {
                Log.d(TAG, "InterstitialAd limit by click")
                false
            }
        }else if(rule == 3L){
            //Show theo số t/g và số lần click
            val clickCount = timeClickAction
            clickTime++
            val currentTime = System.currentTimeMillis()
            // Rule 3 needs all three conditions at once: the interstitial time gap, the open-ad
            // gap and the click count.
            if ((currentTime - _lastTime) >= limitTime && (currentTime - lastTimeOpenAd) >= limitTimeIntersAndOpen && clickTime >= clickCount) {
                clickTime = 0
                true
            } else {
                Log.d(TAG, "InterstitialAd limit time and click")
                false
            }
        }else{
            // Unrecognized rules, including 0, allow the show without any limit.
            Log.i(TAG, "showInterstitialAd: rule show inter not found, show by default")
            true
        }

        if (canShow){
            // The ad is polled inside the dialog callback, so the availability check above can be
            // out of date by then. A null poll reports false.
            Utils.showDialogInter(activity) {
                val ad = InterstitialAdPreloader.pollAd(preloadIdGoogle) ?: InterstitialAdPreloader.pollAd(preloadIdGoogle2)
                if (ad != null) {
                    Log.d(TAG, "InterstitialAd will show")
                    // Stored only once an ad is actually in hand, so the event callbacks report to
                    // this caller.
                    this.adCloseListener = adCloseListener
                    ad.setImmersiveMode(true)
                    setListener(ad, activity)
                    ad.show(activity)
                } else {
                    adCloseListener.onAdClosed(false)
                }
            }
        }else{
            adCloseListener.onAdClosed(false)
        }


    }
    /**
     * Same gates and ad units as showInterstitialAd, but the rule comes from
     * ruleShowInterDiyNavBar() and rule 3 is combined differently.
     */
    fun showInterstitialAdForDiyTab(activity: Activity, adCloseListener: AdCloseListener) {

        if (!CheckShowAdsUtil.checkShowInterAd(activity)) {
            adCloseListener.onAdClosed(false)
            return
        }

        if (!MobileAds.isInitialized) {
            adCloseListener.onAdClosed(false)
            return
        }

        val preloadIdGoogle = activity.getString(R.string.id_admob_full_2)
        val preloadIdGoogle2 = activity.getString(R.string.id_admob_full)
        if (!InterstitialAdPreloader.isAdAvailable(preloadIdGoogle) && !InterstitialAdPreloader.isAdAvailable(preloadIdGoogle2)) {
            adCloseListener.onAdClosed(false)
            return
        }

        val rule = ruleShowInterDiyNavBar()

        val canShow:Boolean = if (rule == 1L){
            //show theo số t/g
            val currentTime = System.currentTimeMillis()
            if ((currentTime - _lastTime) >= limitTime && (currentTime - lastTimeOpenAd) >= limitTimeIntersAndOpen) {
                true
            } else {
                Log.d(TAG, "InterstitialAd limit time")
                false
            }
        }else if(rule == 2L) {
            //Show theo số lần click
            val clickCount = timeClickAction
            clickTime++
            val currentTime = System.currentTimeMillis()
            if (clickTime >= clickCount && (currentTime - lastTimeOpenAd) >= limitTimeIntersAndOpen) {
                clickTime = 0
                true
            } else {
                Log.d(TAG, "InterstitialAd limit by click")
                false
            }
        }else if(rule == 3L){
            //Show theo số t/g và số lần click
            val clickCount = timeClickAction
            clickTime++
            val currentTime = System.currentTimeMillis()
            // The open-ad gap is required first. After it, either the time gap or the click count
            // is enough, unlike rule 3 in showInterstitialAd, which needs both.
            if ((currentTime - lastTimeOpenAd) >= limitTimeIntersAndOpen){
                if ((currentTime - _lastTime) >= limitTime || clickTime >= clickCount) {
                    clickTime = 0
                    true
                } else {
                    Log.d(TAG, "InterstitialAd limit time and click")
                    false
                }
            }else{
                Log.d(TAG, "InterstitialAd limit time (with open)")
                false
            }
        }else{
            // Unknown rule values allow the show, as in showInterstitialAd, but without logging.
            true
        }

        if (canShow){
            Utils.showDialogInter(activity) {
                val ad = InterstitialAdPreloader.pollAd(preloadIdGoogle) ?: InterstitialAdPreloader.pollAd(preloadIdGoogle2)
                if (ad != null) {
                    Log.d(TAG, "InterstitialAd will show")
                    this.adCloseListener = adCloseListener
                    ad.setImmersiveMode(true)
                    setListener(ad, activity)
                    ad.show(activity)
                } else {
                    adCloseListener.onAdClosed(false)
                }
            }
        }else{
            adCloseListener.onAdClosed(false)
        }


    }
    /**
     * Skips all time and click rules and uses only the special-theme unit. The listener is set
     * through setListenerForSpecial.
     */
    fun showInterstitialAdNotCheckRule(activity: Activity, adCloseListener: AdCloseListener) {

        if (!CheckShowAdsUtil.checkShowInterAd(activity)) {
            adCloseListener.onAdClosed(false)
            return
        }

        if (!MobileAds.isInitialized) {
            adCloseListener.onAdClosed(false)
            return
        }


        val preloadIdGoogle = activity.getString(R.string.id_admob_inter_special_theme)
        if (InterstitialAdPreloader.isAdAvailable(preloadIdGoogle)){
            Utils.showDialogInter(activity) {
                val ad = InterstitialAdPreloader.pollAd(preloadIdGoogle)
                if (ad != null) {
                    Log.d(TAG, "InterstitialAd will show")
                    this.adCloseListener = adCloseListener
                    ad.setImmersiveMode(true)
                    setListenerForSpecial(ad, activity)
                    ad.show(activity)
                    // After a shown special ad, the shared click counter restarts under the
                    // click-based rules, so the next counted call starts again from 0.
                    when (ruleShowInter) {
                        //Show theo số lần click
                        2L -> clickTime = 0
                        //Show theo số t/g và số lần click
                        3L -> clickTime = 0
                    }
                } else {
                    Log.d(TAG, "InterstitialAd null")
                    adCloseListener.onAdClosed(false)
                }
            }
        }else{
            Log.d(TAG, "InterstitialAd not available")
            adCloseListener.onAdClosed(false)
        }
    }

    /**
     * Nav-bar variant: same availability gates, but the decision comes from InterNavCase and uses
     * navBarClickTime and timeClickNavBarAction.
     */
    fun showNavBarInterstitialAd(activity: Activity, adCloseListener: AdCloseListener) {

        if (!CheckShowAdsUtil.checkShowInterAd(activity)) {
            adCloseListener.onAdClosed(false)
            return
        }

        if (!MobileAds.isInitialized) {
            adCloseListener.onAdClosed(false)
            return
        }

        val preloadIdGoogle = activity.getString(R.string.id_admob_full_2)
        val preloadIdGoogle2 = activity.getString(R.string.id_admob_full)
        if (!InterstitialAdPreloader.isAdAvailable(preloadIdGoogle) && !InterstitialAdPreloader.isAdAvailable(preloadIdGoogle2)) {
            Log.d(TAG, "InterstitialAd not available")
            adCloseListener.onAdClosed(false)
            return
        }

        // Read once per call, so every branch below sees the same case.
        val rule = ruleInterNavBarCase

        val canShow = when (rule) {
            InterNavCase.NOT_SHOW_ADS -> {
                Log.i(TAG, "showInterstitialAd: not show inter")
                false
            }
            InterNavCase.SHOW_ADS_BY_TIME -> {
                val currentTime = System.currentTimeMillis()
                if ((currentTime - _lastTime) >= limitTime && (currentTime - lastTimeOpenAd) >= limitTimeIntersAndOpen) {
                    true
                } else {
                    Log.d(TAG, "InterstitialAd limit time")
                    false
                }
            }

            // The click-only case does not check lastTimeOpenAd, so a show can follow an open ad
            // immediately.
            InterNavCase.SHOW_ADS_BY_CLICK -> {
                val clickCount = timeClickNavBarAction
                navBarClickTime++
                if (navBarClickTime >= clickCount){
                    navBarClickTime = 0
                    true
                }else{
                    Log.d(TAG, "InterstitialAd limit by click")
                    false
                }
            }

            InterNavCase.SHOW_ADS_BY_TIME_AND_CLICK -> {
                val clickCount = timeClickNavBarAction
                navBarClickTime++
                val currentTime = System.currentTimeMillis()
                // Either both time gaps pass, or enough nav-bar clicks have built up. The click
                // path skips the open-ad gap. Both paths reset navBarClickTime.
                if (((currentTime - _lastTime) >= limitTime && (currentTime - lastTimeOpenAd) >= limitTimeIntersAndOpen) || navBarClickTime >= clickCount) {
                    navBarClickTime = 0
                    true
                } else {
                    Log.d(TAG, "InterstitialAd limit time and click")
                    false
                }
            }
        }

        if (canShow) {
            Utils.showDialogInter(activity) {
                val ad = InterstitialAdPreloader.pollAd(preloadIdGoogle) ?: InterstitialAdPreloader.pollAd(preloadIdGoogle2)
                if (ad != null) {
                    Log.d(TAG, "InterstitialAd will show")
                    this.adCloseListener = adCloseListener
                    ad.setImmersiveMode(true)
                    setListener(ad, activity)
                    ad.show(activity)
                } else {
                    adCloseListener.onAdClosed(false)
                }
            }
        } else {
            adCloseListener.onAdClosed(false)
        }
    }

    /**
     * Loading is handed to RewardedVideoAds. It is called only from the initialization callback.
     */
    private fun loadRewarded(application: Application) {
        RewardedVideoAds.getInstance().loadRewardedVideo(application)
    }

    /**
     * Receives true when a shown ad is dismissed and false when nothing was shown.
     * setListenerForSpecial also reports true when showing fails.
     */
    interface AdCloseListener {
        fun onAdClosed(showed: Boolean)
    }

    /**
     * Same as setListener, except that a failed show reports onAdClosed(true).
     */
    private fun setListenerForSpecial(ad: InterstitialAd, activity: Activity) {
        ad.adEventCallback = object : InterstitialAdEventCallback {

            // Paid events send valueMicros and currencyCode to Utils.setTrackRevenueByAdjust as
            // well as logging them.
            override fun onAdPaid(value: AdValue) {
                Log.d(TAG,"Interstitial ad onPaidEvent: " + value.valueMicros + " " + value.currencyCode,)
                Utils.setTrackRevenueByAdjust(value.valueMicros, value.currencyCode)
            }

            override fun onAdImpression() {
                Log.d(TAG, "Interstitial ad recorded an impression.")

            }

            // Marks the ad as showing and, when isShowNativeAfterInter() allows it, starts loading
            // the native ad while the interstitial is still on screen.
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d(TAG, "Ad showed fullscreen content.")
                _isShowing = true
                if (isShowNativeAfterInter()){
                    NativeFullAdsUtil.getInstance().loadNativeAdAfterInter(activity)
                }
            }

            // The listener is called through checkRunOnMainThread. _isShowing and _lastTime are
            // left unchanged here.
            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                Log.e(TAG, "Ad failed to show fullscreen content.")
                checkRunOnMainThread(activity) {
                    adCloseListener?.onAdClosed(true)
                }
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d(TAG, "Ad dismissed fullscreen content.")
                // Decided before the listener runs, so the caller already sees the new
                // showNativeFull value inside onAdClosed.
                showNativeFull = (isAfterHome && isShowNativeAfterInter())
                _isShowing = false
                // Stamping here starts the limitTime gap from dismissal, which the time rules in
                // every show method use.
                setLastTimeInter()
                checkRunOnMainThread(activity) {
                    adCloseListener?.onAdClosed(true)
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Utils.logAdClickEvent(activity)
            }
        }
    }

    /**
     * Used for the full_2 and full units. It reports to the stored adCloseListener field and
     * updates _isShowing, _lastTime and showNativeFull.
     */
    private fun setListener(ad: InterstitialAd, activity: Activity) {
        ad.adEventCallback = object : InterstitialAdEventCallback {

            override fun onAdPaid(value: AdValue) {
                Log.d(TAG,"Interstitial ad onPaidEvent: " + value.valueMicros + " " + value.currencyCode,)
                Utils.setTrackRevenueByAdjust(value.valueMicros, value.currencyCode)
            }

            override fun onAdImpression() {
                Log.d(TAG, "Interstitial ad recorded an impression.")

            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d(TAG, "Ad showed fullscreen content.")
                _isShowing = true
                if (isShowNativeAfterInter()){
                    NativeFullAdsUtil.getInstance().loadNativeAdAfterInter(activity)
                }
            }

            // A failed show reports false, so callers treat it as no ad shown. _lastTime is not
            // stamped, so the time gap does not restart.
            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                Log.e(TAG, "Ad failed to show fullscreen content.")
                checkRunOnMainThread(activity) {
                    adCloseListener?.onAdClosed(false)
                }

            }

            // The order is to set the flags, stamp the time, then notify on the main thread, so
            // the listener sees the updated state.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d(TAG, "Ad dismissed fullscreen content.")
                showNativeFull = (isAfterHome && isShowNativeAfterInter())
                _isShowing = false
                setLastTimeInter()
                checkRunOnMainThread(activity) {
                    adCloseListener?.onAdClosed(true)
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Utils.logAdClickEvent(activity)
            }
        }
    }


    /**
     * Lets outside code restart the shared click counter used by the general and DIY-tab click
     * rules. navBarClickTime is left unchanged.
     */
    fun setInterClickTime() {
        clickTime = 0
    }
}
