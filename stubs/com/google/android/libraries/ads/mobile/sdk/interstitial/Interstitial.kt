// Stand-in for Google Mobile Ads, next-generation SDK: interstitial ads (see ../MobileAds.kt).
package com.google.android.libraries.ads.mobile.sdk.interstitial

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.StandIn
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration

interface InterstitialAdEventCallback : FullScreenContentEventCallback

class InterstitialAd internal constructor(val adUnitId: String) : FullScreenAd<InterstitialAdEventCallback>() {
    /**
     * Nothing appears on screen here, unlike the SDK, which shows the ad.
     */
    fun show(activity: Activity) = present(activity)

    companion object {
        fun load(adRequest: AdRequest, callback: AdLoadCallback<InterstitialAd>) =
            StandIn.load(adRequest.adUnitId, { InterstitialAd(adRequest.adUnitId) }, callback)
    }
}

class InterstitialAdPreloader private constructor() {
    companion object {
        private val preloads = StandIn.Preloads { InterstitialAd(it) }

        fun start(preloadId: String, config: PreloadConfiguration, callback: PreloadCallback) =
            preloads.start(preloadId, config, callback)

        fun isAdAvailable(preloadId: String) = preloads.isAdAvailable(preloadId)

        fun pollAd(preloadId: String): InterstitialAd? = preloads.pollAd(preloadId)
    }
}
