/*
 * Keeps one rewarded video ad for the app and shows it, fetching it in one of two ways that
 * loadCase fixes once for the singleton. In LoadIfNeeded mode, loadIfNeeded loads one ad into
 * rewardedAd, falling back to the second ad unit if the first fails, and a new load starts after
 * each close or failed show. In the other mode, loadRewardedVideo starts the SDK preloader for
 * both ad units, and showRewardedAd polls whichever unit has an ad. The listener and the isShowing
 * flag live on the singleton and are updated from the ad's event callbacks.
 */
package com.zenlavo.ads

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader

class RewardedVideoAds {


    companion object {
        val instance: RewardedVideoAds get() = Holder.INSTANCE
        @JvmName("getInstanceValue")
        fun getInstance(): RewardedVideoAds = Holder.INSTANCE
        val TAG = "RewardedVideoAdsForApp"
    }

    /**
     * The singleton is built on first access to Holder, so every caller shares one ad slot, one
     * listener and one isShowing flag.
     */
    object Holder {
        val INSTANCE = RewardedVideoAds()
    }

    /**
     * Used only in LoadIfNeeded mode: set by a successful load, and cleared on a failed load, on
     * dismissal or on a failed show.
     */
    private var rewardedAd: RewardedAd? = null

    fun interface RewardedCloseListener {
        fun onAdClosed()
    }

    /**
     * Read when the ad closes, not when showRewardedAd is called, so a later showRewardedAd call
     * replaces the listener for an ad that is still on screen.
     */
    private var adCloseListener: RewardedCloseListener? = null
    /**
     * Evaluated once at construction, so the load mode cannot change while the process runs.
     */
    private val loadCase = loadRewardAdCase()

    private var _isShowing = false
    val isShowing: Boolean get() = _isShowing

    /**
     * In preload mode this checks both ad unit ids, the same order showRewardedAd polls them in;
     * it returns false before MobileAds is initialized.
     */
    fun isReady(context: Context): Boolean {
        return if (loadCase == LoadRewardAdCase.LoadIfNeeded) {
            rewardedAd != null
        } else if (MobileAds.isInitialized) {
            val idID_1 = context.getString(R.string.id_admob_rewarded_1)
            val idID_2 = context.getString(R.string.id_admob_rewarded)
            RewardedAdPreloader.isAdAvailable(idID_1) || RewardedAdPreloader.isAdAvailable(
                idID_2
            )
        } else {
            false
        }
    }

    /**
     * onLoadResult gets exactly one answer per started load: true if the first unit loads; on
     * failure the second unit is tried and its result is passed on. If MobileAds is not
     * initialized, the function returns and the callback is never invoked.
     */
    private fun loadIfNeeded(
        context: Context,
        onLoadResult: (Boolean) -> Unit = { }
    ) {
        if (!MobileAds.isInitialized) {
            return
        }
        val idID = context.getString(R.string.id_admob_rewarded_1)
        val adRequest = AdRequest.Builder(idID).build()
        Log.e(TAG, "loadRewardedVideo: ")
        RewardedAd.Companion.load(adRequest, object : AdLoadCallback<RewardedAd> {

            override fun onAdLoaded(ad: RewardedAd) {
                super.onAdLoaded(ad)
                Log.i(TAG, "onAdLoaded: ")
                rewardedAd = ad
                onLoadResult.invoke(true)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.i(TAG, "onAdFailedToLoad: $adError")
                rewardedAd = null
                // Example: unit _1 fails and the fallback unit loads, so onLoadResult(true); if
                // both fail, onLoadResult(false) comes from loadRewardedVideoIFailed.
                loadRewardedVideoIFailed(context, onLoadResult)
            }
        })

    }

    // Fallback load with the secondary rewarded ad unit
    private fun loadRewardedVideoIFailed(
        context: Context,
        onLoadResult: (Boolean) -> Unit = { }
    ) {
        if (!MobileAds.isInitialized) {
            return
        }
        val idID = context.getString(R.string.id_admob_rewarded)
        val adRequest = AdRequest.Builder(idID).build()
        Log.e(TAG, "loadRewardedVideo: ")
        RewardedAd.Companion.load(adRequest, object : AdLoadCallback<RewardedAd> {

            override fun onAdLoaded(ad: RewardedAd) {
                super.onAdLoaded(ad)
                Log.i(TAG, "onAdLoaded: ")
                rewardedAd = ad
                onLoadResult.invoke(true)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.i(TAG, "onAdFailedToLoad: $adError")
                rewardedAd = null
                onLoadResult.invoke(false)
            }
        })

    }

    /**
     * The preload id is the ad unit id string itself, which is the key isReady and showRewardedAd
     * later pass to isAdAvailable and pollAd; the callbacks only log.
     */
    private fun preloadByGG(context: Context) {
        if (!MobileAds.isInitialized) {
            return
        }
        val idID = context.getString(R.string.id_admob_rewarded_1)
        val adRequest = AdRequest.Builder(idID).build()
        val preloadConfig =
            PreloadConfiguration(adRequest)

        RewardedAdPreloader.Companion.start(
            idID,
            preloadConfig,
            object : PreloadCallback {
                override fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {
                    super.onAdPreloaded(preloadId, responseInfo)
                    Log.i(TAG, "onAdPreloaded: $preloadId")
                }

                override fun onAdsExhausted(preloadId: String) {
                    super.onAdsExhausted(preloadId)
                    Log.i(TAG, "onAdsExhausted: $preloadId")
                }

                override fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {
                    super.onAdFailedToPreload(preloadId, adError)
                    Log.i(TAG, "onAdFailedToPreload: $adError")
                }
            })
    }

    private fun preloadSubIdByGG(context: Context) {
        if (!MobileAds.isInitialized) {
            return
        }
        val idID = context.getString(R.string.id_admob_rewarded)
        val adRequest = AdRequest.Builder(idID).build()
        val preloadConfig =
            PreloadConfiguration(adRequest)

        RewardedAdPreloader.Companion.start(
            idID,
            preloadConfig,
            object : PreloadCallback {
                override fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {
                    super.onAdPreloaded(preloadId, responseInfo)
                    Log.i(TAG, "onAdPreloaded: $preloadId")
                }

                override fun onAdsExhausted(preloadId: String) {
                    super.onAdsExhausted(preloadId)
                    Log.i(TAG, "onAdsExhausted: $preloadId")
                }

                override fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {
                    super.onAdFailedToPreload(preloadId, adError)
                    Log.i(TAG, "onAdFailedToPreload: $adError")
                }
            })
    }


    /**
     * In preload mode, onLoadResult is never invoked. In either mode, nothing is invoked when
     * MobileAds is not initialized or checkLimitAd returns true.
     */
    fun loadRewardedVideo(context: Context, onLoadResult: (Boolean) -> Unit = { }) {
        if (!MobileAds.isInitialized) {
            return
        }

        if (Utils.checkLimitAd(context)) {
            return
        }
        Log.i(TAG, "loadRewardedVideo: loadCase = $loadCase")
        if (loadCase == LoadRewardAdCase.LoadIfNeeded) {
            loadIfNeeded(context, onLoadResult)
        } else {
            preloadByGG(context)
            preloadSubIdByGG(context)
        }
    }

    fun showRewardedAd(activity: Activity, listener: RewardedCloseListener) {
        if (!MobileAds.isInitialized) {
            return
        }
        // Stored before the limit check so that the limited case still reaches the caller through
        // onAdClosed at once.
        adCloseListener = listener
        if (Utils.checkLimitAd(activity)) {
            adCloseListener?.onAdClosed()
            return
        }
        Log.d(TAG, "showRewardedAd: call")
        val idID_1 = activity.getString(R.string.id_admob_rewarded_1)
        val idID_2 = activity.getString(R.string.id_admob_rewarded)

        // This local shadows the field; in preload mode pollAd removes the ad from the preloader,
        // so that unit only reports an ad again once the preloader has another.
        val rewardedAd =
            if (loadCase == LoadRewardAdCase.LoadIfNeeded) {
                rewardedAd
            } else if (RewardedAdPreloader.isAdAvailable(idID_1)) {
                RewardedAdPreloader.pollAd(idID_1)
            } else if (RewardedAdPreloader.isAdAvailable(idID_2)) {
                RewardedAdPreloader.pollAd(idID_2)
            } else {
                null
            }

        if (rewardedAd != null) {
            rewardedAd.adEventCallback = object : RewardedAdEventCallback {
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    Log.i(TAG, "onAdShowedFullScreenContent: ")
                    _isShowing = true
                }

                override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                    super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                    Log.i(TAG, "onAdFailedToShowFullScreenContent: $fullScreenContentError")
                    // Failure is handled like dismissal: the field is cleared before loadIfNeeded
                    // so isReady reads false until a new ad arrives, and the caller is still
                    // notified.
                    if (loadCase == LoadRewardAdCase.LoadIfNeeded) {
                        this@RewardedVideoAds.rewardedAd = null
                        loadIfNeeded(activity)
                    }
                    checkRunOnMainThread(activity) {
                        adCloseListener?.onAdClosed()
                    }
                    _isShowing = false
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.i(TAG, "onAdImpression: ")
                }

                override fun onAdPaid(value: AdValue) {
                    super.onAdPaid(value)
                    Log.i(TAG, "onAdPaid: $value")
                    Utils.setTrackRevenueByAdjust(value.valueMicros, value.currencyCode)

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.d(TAG, "Ad was clicked.")
                    Utils.logAdClickEvent(activity)
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Log.i(TAG, "onAdDismissedFullScreenContent: ")
                    if (loadCase == LoadRewardAdCase.LoadIfNeeded) {
                        this@RewardedVideoAds.rewardedAd = null
                        loadIfNeeded(activity)
                    }
                    checkRunOnMainThread(activity) {
                        adCloseListener?.onAdClosed()
                    }
                    _isShowing = false
                }

            }
            rewardedAd.setImmersiveMode(true)
            // Set before show so isShowing is already true between this call and
            // onAdShowedFullScreenContent.
            _isShowing = true
            // The reward callback only logs; callers' actions run from onAdClosed, which also
            // fires after a failed show.
            rewardedAd.show(activity) { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                Log.d(TAG, "Earn $rewardType and $rewardAmount")
            }

        } else {
            // No listener call happens on this path, so callers that skip isReady get no callback.
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
        }
    }

    /**
     * Premium users run doAction with no ad. Otherwise doAction runs after the ad closes or fails
     * to show, and rewardNotAvail runs only when isReady is false.
     */
    fun checkShowReward(
        activity: AppCompatActivity,
        doAction: () -> Unit,
        rewardNotAvail: () -> Unit

    ) {
        if (AppPreferences.isPremiumUser()) {
            doAction.invoke()
            return
        }
        if (isReady(activity)) {
            showRewardedAd(activity) {
                doAction.invoke()
            }
        } else {
            rewardNotAvail.invoke()
        }
    }

}
