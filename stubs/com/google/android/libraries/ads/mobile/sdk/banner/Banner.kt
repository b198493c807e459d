// Stand-in for Google Mobile Ads, next-generation SDK: banner ads (see ../MobileAds.kt). The loaded
// banner's view is a plain placeholder of the requested size.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.libraries.ads.mobile.sdk.StandIn
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

class BannerAdRequest private constructor(val adUnitId: String, val adSize: AdSize) {
    class Builder(private val adUnitId: String, private val adSize: AdSize) {
        fun build() = BannerAdRequest(adUnitId, adSize)
    }
}

class BannerAd internal constructor(private val request: BannerAdRequest) {
    private var view: View? = null

    fun getView(activity: Activity): View = view ?: TextView(activity).apply {
        val density = resources.displayMetrics.density
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (request.adSize.height * density).toInt())
        gravity = Gravity.CENTER
        setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82))
        setTextColor(Color.BLACK)
        // A fixed text stands in for the ad content the SDK gets from the ad server.
        text = "Test banner ad"
    }.also { view = it }

    fun destroy() {
        (view?.parent as? ViewGroup)?.removeView(view)
        view = null
    }

    companion object {
        fun load(request: BannerAdRequest, callback: AdLoadCallback<BannerAd>) =
            StandIn.load(request.adUnitId, { BannerAd(request) }, callback)
    }
}
