// Stand-in for Google Mobile Ads, next-generation SDK: requests, results, errors and the callbacks
// that all ad formats share (see ../MobileAds.kt).
package com.google.android.libraries.ads.mobile.sdk.common

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.StandIn

class AdRequest private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequest(adUnitId)
    }
}

class PreloadConfiguration(val request: AdRequest)

class ResponseInfo(val adUnitId: String)

class AdValue(val valueMicros: Long, val currencyCode: String)

open class AdError(val code: Int, val message: String) {
    override fun toString() = "${javaClass.simpleName}(code=$code, message=$message)"
}

class LoadAdError(code: Int, message: String) : AdError(code, message) {
    companion object {
        const val NO_FILL = 3
    }
}

class FullScreenContentError(code: Int, message: String) : AdError(code, message)

interface AdLoadCallback<T> {
    fun onAdLoaded(ad: T) {}
    fun onAdFailedToLoad(adError: LoadAdError) {}
}

interface PreloadCallback {
    fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {}
    fun onAdsExhausted(preloadId: String) {}
    fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {}
}

interface FullScreenContentEventCallback {
    fun onAdShowedFullScreenContent() {}
    fun onAdDismissedFullScreenContent() {}
    fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {}
    fun onAdImpression() {}
    fun onAdClicked() {}
    fun onAdPaid(value: AdValue) {}
}

/** A loaded full-screen ad: it can be shown once; showing reports shown, then dismissed. */
abstract class FullScreenAd<C : FullScreenContentEventCallback> {
    var adEventCallback: C? = null
    private var shown = false

    /**
     * The flag is ignored here; the SDK uses it to show the ad in immersive mode.
     */
    fun setImmersiveMode(immersiveMode: Boolean) {}

    /**
     * The activity is unused: nothing is drawn, and dismissal follows at once, where the SDK waits
     * for the user to close the ad.
     */
    protected fun present(activity: Activity, onShowing: () -> Unit = {}) {
        StandIn.main.post {
            val callback = adEventCallback
            if (shown) {
                callback?.onAdFailedToShowFullScreenContent(FullScreenContentError(1, "The ad has already been shown."))
                return@post
            }
            shown = true
            callback?.onAdShowedFullScreenContent()
            callback?.onAdImpression()
            onShowing()
            StandIn.main.post { callback?.onAdDismissedFullScreenContent() }
        }
    }
}
