/*
 * Loads and shows one launcher interstitial through the Google Mobile Ads SDK, reached through a
 * shared instance. Each load method first checks CheckShowAdsUtil, a remote config flag and SDK
 * initialization, then requests an ad and reports success or failure to its callback on the main
 * thread. A successful load keeps the ad in admobFull until showInterstitialAd displays it behind
 * Utils.showDialogInter. Callbacks attached at show time track clicks and paid revenue. On
 * dismissal or a failed show they clear the stored ad and call the saved AdCloseListener on the
 * main thread.
 */
package com.zenlavo.ads

import android.app.Activity
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class InterstitialLauncherUtil {
    /**
     * Holds the single loaded ad. It is set on a successful load and cleared on a load failure, a
     * dismissal or a failed show, so a new load is needed after each show.
     */
    private var admobFull: InterstitialAd?= null

    /**
     * Listener from the latest showInterstitialAd call; the callbacks read it when they fire, so a
     * newer call replaces the target.
     */
    private var adCloseListener: AdCloseListener? = null
    private var _isShowing = false
    /**
     * Attached just before show; the callbacks that reach back into app code post through
     * checkRunOnMainThread.
     */
    private fun setListener(interstitialAd: InterstitialAd, activity: Activity) {
        interstitialAd.adEventCallback = object : InterstitialAdEventCallback {
            override fun onAdClicked() {
                super.onAdClicked()
                Utils.logAdClickEvent(activity)

            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d(TAG, "Ad dismissed fullscreen content.")

                admobFull = null
                _isShowing = false
                // Records the close time through InterstitialUtil only after the ad reference and
                // the showing flag have been cleared.
                InterstitialUtil.instance.setLastTimeInter()
                activity.checkRunOnMainThread {
                    adCloseListener?.onAdClosed()
                }
            }

            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                Log.e(TAG, "Ad failed to show fullscreen content.")

                // A failed show still drops the ad and calls the listener, so the caller's flow
                // goes on without an ad.
                admobFull = null
                activity.checkRunOnMainThread {
                    adCloseListener?.onAdClosed()
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.d(TAG, "Interstitial ad recorded an impression.")

            }

            override fun onAdPaid(adValue: AdValue) {
                super.onAdPaid(adValue)
                Log.d(
                    TAG,
                    "Interstitial ad onPaidEvent: ${adValue.valueMicros} ${adValue.currencyCode}"
                )
                // valueMicros is in millionths of the currency unit, so 25000 with USD means 0.025
                // dollars.
                Utils.setTrackRevenueByAdjust(adValue.valueMicros, adValue.currencyCode)

            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d(TAG, "Ad showed fullscreen content.")

                _isShowing = true
            }
        }
    }

    companion object {
        val instance: InterstitialLauncherUtil
            get() = Holder.INSTANCE
        /**
         * For Java, the instance property already compiles to getInstance(), so this function
         * takes another JVM name to avoid a clash; both return the same object.
         */
        @JvmName("getInstanceValue")
        fun getInstance(): InterstitialLauncherUtil = Holder.INSTANCE
        val TAG = InterstitialLauncherUtil::class.simpleName
    }

    /**
     * Kotlin creates an object on first access, so INSTANCE is built lazily the first time
     * instance or getInstance is used.
     */
    object Holder {
        val INSTANCE = InterstitialLauncherUtil()
    }

    fun isShowInterAtSplash(): Boolean {
        // Returns false when the key has no value, which also makes both loaders report false.
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_at_splash")
    }
    /**
     * Each gate fails fast by calling interResult(false) on the caller's thread; only the
     * asynchronous load results go through checkRunOnMainThread.
     */
    fun loadAdmobLauncher(activity: Activity, interResult: (Boolean) -> Unit) {
        if (!CheckShowAdsUtil.checkLoadInterAd(activity)) {
            interResult.invoke(false)
            return
        }

        if (!isShowInterAtSplash()) {
            interResult.invoke(false)
            return
        }

        if (!MobileAds.isInitialized) {
            interResult.invoke(false)
            return
        }

        // Uses the _2 unit id; loadAdmobLauncherIfFirstFailed repeats the same steps with the
        // other launcher id.
        val launcherInterListId = activity.getString(R.string.id_admob_full_launcher_2)
        val adRequest = AdRequest.Builder(launcherInterListId).build()
        InterstitialAd.load(adRequest, object : AdLoadCallback<InterstitialAd> {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.i(TAG, "onAdFailedToLoad: $adError" )
                admobFull = null
                activity.checkRunOnMainThread {
                    interResult.invoke(false)}
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                Log.i(TAG, "onAdLoaded: banner ad was loaded.")
                admobFull = ad
                activity.checkRunOnMainThread {
                    interResult.invoke(true)
                }
            }
        })
    }
    /**
     * Same gates and callbacks as loadAdmobLauncher, differing only in the ad unit id; a success
     * overwrites any ad stored earlier.
     */
    fun loadAdmobLauncherIfFirstFailed(activity: Activity, interResult: (Boolean) -> Unit) {
        if (!CheckShowAdsUtil.checkLoadInterAd(activity)) {
            interResult.invoke(false)
            return
        }

        if (!isShowInterAtSplash()) {
            interResult.invoke(false)
            return
        }

        if (!MobileAds.isInitialized) {
            interResult.invoke(false)
            return
        }

        val launcherInterListId = activity.getString(R.string.id_admob_full_launcher)
        val adRequest = AdRequest.Builder(launcherInterListId).build()
        InterstitialAd.load(adRequest, object : AdLoadCallback<InterstitialAd> {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.i(TAG, "onAdFailedToLoad: $adError" )
                admobFull = null
                activity.checkRunOnMainThread {
                    interResult.invoke(false)}
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                Log.i(TAG, "onAdLoaded: banner ad was loaded.")
                admobFull = ad
                activity.checkRunOnMainThread {
                    interResult.invoke(true)
                }
            }
        })
    }
    /**
     * If the check blocks or no ad is loaded, the listener fires at once, so callers continue
     * through onAdClosed either way.
     */
    fun showInterstitialAd(activity: Activity, adCloseListener: AdCloseListener) {
        if (!CheckShowAdsUtil.checkShowInterAd(activity)) {
            adCloseListener.onAdClosed()
            return
        }

        // The local copy allows a smart cast and fixes which ad the dialog lambda shows, even if
        // the field is cleared before the lambda runs.
        val admobFull = this.admobFull
        if (admobFull != null) {
            Log.d(TAG, "InterstitialAd will show")
            this.adCloseListener = adCloseListener
            // The callbacks are set inside the dialog's action, right before show, so their events
            // refer to this activity.
            Utils.showDialogInter(activity) {
                setListener(admobFull, activity)
                admobFull.setImmersiveMode(true)
                admobFull.show(activity)
            }
        } else {
            Log.d(TAG, "InterstitialAd null")
            adCloseListener.onAdClosed()
        }
    }

    interface AdCloseListener {
        fun onAdClosed()
    }
}
