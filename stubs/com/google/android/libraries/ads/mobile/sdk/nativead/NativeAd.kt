// Stand-in for Google Mobile Ads, next-generation SDK: native ads (see ../MobileAds.kt). A loaded
// ad is a plain placeholder: headline, body and call-to-action text, a plain icon, and a plain
// media view; the registered asset views report clicks.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.StandIn
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

interface NativeAdEventCallback : FullScreenContentEventCallback

class NativeAd internal constructor(val adUnitId: String) {
    enum class NativeAdType { NATIVE }

    class Image(val drawable: Drawable?)

    val headline: String = "Test ad"
    val body: String = "A plain placeholder ad, served with no network."
    val callToAction: String = "Open"
    /**
     * Fixed texts and a plain icon stand in for the content the SDK gets from the ad server.
     */
    val icon: Image = Image(GradientDrawable().apply { setColor(Color.rgb(0x42, 0x85, 0xF4)); setSize(48, 48) })
    var adEventCallback: NativeAdEventCallback? = null

    fun destroy() {
        adEventCallback = null
    }
}

class NativeAdRequest private constructor(val adUnitId: String, val nativeAdTypes: List<NativeAd.NativeAdType>) {
    class Builder(private val adUnitId: String, private val nativeAdTypes: List<NativeAd.NativeAdType>) {
        fun build() = NativeAdRequest(adUnitId, nativeAdTypes)
    }
}

interface NativeAdLoaderCallback {
    fun onNativeAdLoaded(nativeAd: NativeAd) {}
    fun onAdFailedToLoad(adError: LoadAdError) {}
}

object NativeAdLoader {
    fun load(request: NativeAdRequest, callback: NativeAdLoaderCallback) {
        StandIn.main.post {
            if (StandIn.failLoads) callback.onAdFailedToLoad(StandIn.noFill(request.adUnitId))
            else callback.onNativeAdLoaded(NativeAd(request.adUnitId))
        }
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    internal fun showContent() {
        removeAllViews()
        addView(View(context).apply { setBackgroundColor(Color.rgb(0xB3, 0xC7, 0xE6)) },
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var nativeAd: NativeAd? = null
        private set

    fun registerNativeAd(nativeAd: NativeAd, mediaView: MediaView?) {
        this.nativeAd = nativeAd
        mediaView?.showContent()
        listOfNotNull(headlineView, bodyView, callToActionView, iconView, mediaView).forEach { view ->
            view.setOnClickListener { nativeAd.adEventCallback?.onAdClicked() }
        }
        // The impression is reported at registration here; the SDK reports it once the ad view is
        // seen on screen.
        nativeAd.adEventCallback?.onAdImpression()
    }
}
