// Stand-in for Google Mobile Ads, next-generation SDK: rewarded ads (see ../MobileAds.kt). A shown
// ad grants its reward before it is dismissed.
package com.google.android.libraries.ads.mobile.sdk.rewarded

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.StandIn
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration

interface RewardedAdEventCallback : FullScreenContentEventCallback

class RewardItem(val amount: Int, val type: String)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

class RewardedAd internal constructor(val adUnitId: String) : FullScreenAd<RewardedAdEventCallback>() {
    /**
     * The reward is fixed at one of type "reward" and granted on show; the SDK grants the ad
     * unit's reward once the user has watched enough.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        present(activity) { listener.onUserEarnedReward(RewardItem(1, "reward")) }

    companion object {
        fun load(adRequest: AdRequest, callback: AdLoadCallback<RewardedAd>) =
            StandIn.load(adRequest.adUnitId, { RewardedAd(adRequest.adUnitId) }, callback)
    }
}

class RewardedAdPreloader private constructor() {
    companion object {
        private val preloads = StandIn.Preloads { RewardedAd(it) }

        fun start(preloadId: String, config: PreloadConfiguration, callback: PreloadCallback) =
            preloads.start(preloadId, config, callback)

        fun isAdAvailable(preloadId: String) = preloads.isAdAvailable(preloadId)

        fun pollAd(preloadId: String): RewardedAd? = preloads.pollAd(preloadId)
    }
}
