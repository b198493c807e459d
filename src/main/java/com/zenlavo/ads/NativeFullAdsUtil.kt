/*
 * Requests at most one full-screen native ad at a time, keeps it until cleared, and reports the
 * result to a single registered callback. loadNativeAdAfterInter sets isLoading, and the SDK
 * callback clears it on the main thread, storing the ad on success. clearNativeFullAfterInter
 * destroys the ad and drops the callback, which lets the next load run.
 */
package com.zenlavo.ads

import android.app.Activity
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/**
 * The full-screen native ad shown after an interstitial: InterstitialUtil requests it while the
 * interstitial is on screen (Remote Config is_show_native_after_inter), NativeFullActivity shows it
 * and clears it when it closes.
 */
class NativeFullAdsUtil {
    /**
     * Non-null means an ad is loaded and waiting; only this class assigns it.
     */
    var nativeFullAfterInter: NativeAd? = null
        private set
    private var callback: NativeFullAfterInterCallback? = null
    private var isLoading = false

    fun setNativeFullAfterInterCallback(callback: NativeFullAfterInterCallback) {
        this.callback = callback
    }

    fun loadNativeAdAfterInter(activity: Activity) {
        // No second request goes out while one is in flight or an ad is still held; the held ad
        // must be cleared first.
        if (isLoading || nativeFullAfterInter != null) return
        if (!MobileAds.isInitialized || !CheckShowAdsUtil.checkShowNativeAd(activity)) return
        isLoading = true
        val request = NativeAdRequest.Builder(
            activity.getString(R.string.id_admob_native_full_after_inter),
            listOf(NativeAd.NativeAdType.NATIVE)
        ).build()
        NativeAdLoader.load(request, object : NativeAdLoaderCallback {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                NativeAdsLanguageUtil.instance.setListener(nativeAd, activity)
                // State changes and the callback run on the main thread. If no callback is set
                // yet, the ad is still stored for later reads.
                activity.checkRunOnMainThread {
                    isLoading = false
                    nativeFullAfterInter = nativeAd
                    callback?.onLoaded()
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i(TAG, "onAdFailedToLoad: $adError")
                activity.checkRunOnMainThread {
                    // On failure nothing is stored, so a later call can request again.
                    isLoading = false
                    callback?.onFailed()
                }
            }
        })
    }

    fun displayNativeAd(nativeAd: NativeAd, nativeAdView: NativeAdView) =
        NativeAdsLanguageUtil.instance.displayNativeAd(nativeAd, nativeAdView)

    fun clearNativeFullAfterInter() {
        nativeFullAfterInter?.destroy()
        nativeFullAfterInter = null
        callback = null
    }

    /**
     * The preview screen's full natives are loaded into their pages by
     * NativeAdsUtil.showNativeFullPreviewAd and held by those views; none is kept here to free.
     */
    fun clearNativeFullPreview() {
    }

    companion object {
        private const val TAG = "NativeFullAdsUtil"
        private val INSTANCE = NativeFullAdsUtil()

        fun getInstance(): NativeFullAdsUtil = INSTANCE
    }
}
