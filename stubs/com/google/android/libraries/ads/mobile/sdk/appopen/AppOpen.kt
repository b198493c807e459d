// Stand-in for Google Mobile Ads, next-generation SDK: app open ads (see ../MobileAds.kt).
package com.google.android.libraries.ads.mobile.sdk.appopen

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.StandIn
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentEventCallback

interface AppOpenAdEventCallback : FullScreenContentEventCallback

class AppOpenAd internal constructor(val adUnitId: String) : FullScreenAd<AppOpenAdEventCallback>() {
    /**
     * Nothing appears on screen here, unlike the SDK, which shows the ad.
     */
    fun show(activity: Activity) = present(activity)

    companion object {
        fun load(adRequest: AdRequest, callback: AdLoadCallback<AppOpenAd>) =
            StandIn.load(adRequest.adUnitId, { AppOpenAd(adRequest.adUnitId) }, callback)
    }
}
