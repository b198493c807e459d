/*
 * Loads one Google Mobile Ads banner into a view that holds banner_container and an optional
 * shimmer, and reports the outcome through an optional callback on a single shared instance.
 * loadBannerAd checks its gates, shows the shimmer and sends the request. On the main thread it
 * then either swaps in the new banner, destroying the previous one, or hides everything.
 */
package com.zenlavo.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Banners in a layout_ad_banner found under container: the shimmer shows while loading, the
 * loaded banner replaces the one the container held (kept in its tag_banner_ad tag), and both
 * are hidden when no banner may be shown or none loads. Remote Config is_show_banner_at_home is
 * the one banner switch.
 */
class BannerAdsUtil {
    fun loadBannerAd(activity: Activity, container: View, screen: String, callback: ((Boolean) -> Unit)? = null) {
        // Without a banner_container there is nothing to fill, so the call returns without
        // invoking the callback at all.
        val bannerContainer = container.findViewById<FrameLayout>(R.id.banner_container) ?: return
        val shimmer = container.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)
        // Shared by the gate below and by the load failure, so every path that shows nothing ends
        // with callback(false).
        fun hide() {
            shimmer?.stopShimmer()
            shimmer?.visibility = View.GONE
            bannerContainer.visibility = View.GONE
            callback?.invoke(false)
        }
        // Any one of these conditions skips the request entirely.
        if (!MobileAds.isInitialized || !AdsSharedManager.isEnableAds || Utils.checkLimitAd(activity) ||
            !isShowBannerAtHome() || activity.isFinishing || activity.isDestroyed) {
            hide()
            return
        }
        bannerContainer.visibility = View.VISIBLE
        shimmer?.visibility = View.VISIBLE
        shimmer?.startShimmer()
        Log.i(TAG, "loadBannerAd: $screen")
        val request = BannerAdRequest.Builder(activity.getString(R.string.id_admob_banner), AdSize.BANNER).build()
        BannerAd.load(request, object : AdLoadCallback<BannerAd> {
            override fun onAdLoaded(ad: BannerAd) = activity.checkRunOnMainThread {
                // A banner that arrives after the activity is gone is destroyed, and the callback
                // is not invoked.
                if (activity.isDestroyed) {
                    ad.destroy()
                    return@checkRunOnMainThread
                }
                (bannerContainer.getTag(R.id.tag_banner_ad) as? BannerAd)?.destroy()
                bannerContainer.setTag(R.id.tag_banner_ad, ad)
                bannerContainer.removeAllViews()
                bannerContainer.addView(ad.getView(activity))
                shimmer?.stopShimmer()
                shimmer?.visibility = View.GONE
                callback?.invoke(true)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i(TAG, "onAdFailedToLoad: $screen $adError")
                activity.checkRunOnMainThread { hide() }
            }
        })
    }

    companion object {
        private const val TAG = "BannerAdsUtil"
        private val INSTANCE = BannerAdsUtil()

        fun getInstance(): BannerAdsUtil = INSTANCE
    }
}
