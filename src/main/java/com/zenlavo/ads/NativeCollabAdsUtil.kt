/*
 * Loads a collapsible native ad and shows it in two paired containers, a large form and a small
 * form, for two screens, each behind its own Remote Config switch. Each call first passes canShow
 * or clears both containers. load then puts a shimmering large holder in place and requests the
 * ad. On the main thread it stores the ad in nativeCollab and hands it to show, which binds it
 * into both forms. Both screens share the single nativeCollab field, so a new load replaces the ad
 * the other screen loaded.
 */
package com.zenlavo.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.zenlavo.ads.databinding.HolderLoadNativeBannerBinding
import com.zenlavo.ads.databinding.HolderLoadNativeCollabBinding
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The collapsible native ad of the set-up-theme and coins screens: the ad shows large
 * (holder_load_native_collab) in one container, and its close button collapses it to the small
 * form (holder_load_native_banner) in the other. The last loaded ad is kept until
 * clearNativeCollab, so the coins screen can show it again without a new request (isPreLoad).
 */
class NativeCollabAdsUtil {
    /**
     * Owned here: it is destroyed when a different ad replaces it or on clearNativeCollab.
     */
    private var nativeCollab: NativeAd? = null

    fun showNativeAdSetUpTheme(
        activity: Activity,
        nativeAdContainerLarger: FrameLayout,
        nativeAdContainerSmaller: FrameLayout,
        nameScreen: String
    ) {
        if (!canShow(activity, IS_SHOW_NATIVE_AT_SET_UP_THEME)) return hide(nativeAdContainerLarger, nativeAdContainerSmaller)
        load(activity, R.string.id_admob_native_collab_setup_theme, nativeAdContainerLarger, nativeAdContainerSmaller) {}
    }

    fun showNativeAdCoins(
        activity: Activity,
        nativeAdContainerLarger: FrameLayout,
        nativeAdContainerSmaller: FrameLayout,
        isPreLoad: Boolean,
        onFail: () -> Unit = {}
    ) {
        if (!canShow(activity, IS_SHOW_NATIVE_AT_COINS)) return hide(nativeAdContainerLarger, nativeAdContainerSmaller)
        val kept = nativeCollab
        // Example: isPreLoad false always makes a new request. isPreLoad true with a kept ad shows
        // that ad with no request. isPreLoad true with nothing kept calls onFail and leaves the
        // containers as they were.
        when {
            !isPreLoad -> load(activity, R.string.id_fontskeyboard_native_coins, nativeAdContainerLarger, nativeAdContainerSmaller, onFail)
            kept != null -> show(activity, kept, nativeAdContainerLarger, nativeAdContainerSmaller)
            else -> onFail()
        }
    }

    fun clearNativeCollab() {
        nativeCollab?.destroy()
        nativeCollab = null
    }

    /**
     * All three must hold: the SDK is initialized, the shared native-ad check passes, and the
     * screen's Remote Config boolean is true.
     */
    private fun canShow(activity: Activity, switchKey: String) = MobileAds.isInitialized &&
        CheckShowAdsUtil.checkShowNativeAd(activity) && FirebaseRemoteConfig.getInstance().getBoolean(switchKey)

    private fun hide(larger: FrameLayout, smaller: FrameLayout) {
        larger.removeAllViews()
        larger.visibility = View.GONE
        smaller.removeAllViews()
        smaller.visibility = View.GONE
    }

    private fun load(activity: Activity, adUnit: Int, larger: FrameLayout, smaller: FrameLayout, onFail: () -> Unit) {
        // The large holder goes in at once with its shimmer running, so the larger container shows
        // a placeholder while the request is in flight; the smaller one stays hidden.
        val large = HolderLoadNativeCollabBinding.inflate(activity.layoutInflater)
        larger.removeAllViews()
        larger.addView(large.root)
        larger.visibility = View.VISIBLE
        smaller.visibility = View.GONE
        large.shimmerContainer.startShimmer()
        val request = NativeAdRequest.Builder(activity.getString(adUnit), listOf(NativeAd.NativeAdType.NATIVE)).build()
        NativeAdLoader.load(request, object : NativeAdLoaderCallback {
            override fun onNativeAdLoaded(nativeAd: NativeAd) = activity.checkRunOnMainThread {
                // If the activity was destroyed in the meantime, the ad is destroyed and neither
                // show nor onFail runs.
                if (activity.isDestroyed) {
                    nativeAd.destroy()
                    return@checkRunOnMainThread
                }
                // The identity check keeps the same ad from being destroyed just before it is
                // stored again.
                if (nativeCollab !== nativeAd) nativeCollab?.destroy()
                nativeCollab = nativeAd
                NativeAdsLanguageUtil.instance.setListener(nativeAd, activity)
                show(activity, nativeAd, larger, smaller)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i(TAG, "onAdFailedToLoad: $adError")
                activity.checkRunOnMainThread {
                    hide(larger, smaller)
                    onFail()
                }
            }
        })
    }

    private fun show(activity: Activity, nativeAd: NativeAd, larger: FrameLayout, smaller: FrameLayout) {
        // Fresh bindings each time replace the loading holder. The same ad is bound into both
        // forms, with the large form visible and the small one hidden.
        val large = HolderLoadNativeCollabBinding.inflate(activity.layoutInflater)
        val small = HolderLoadNativeBannerBinding.inflate(activity.layoutInflater)
        NativeAdsLanguageUtil.instance.displayNativeAd(nativeAd, large.unifiedAdView)
        NativeAdsLanguageUtil.instance.displayNativeAd(nativeAd, small.unifiedAdView)
        large.shimmerContainer.hideShimmer()
        small.shimmerContainer.hideShimmer()
        larger.removeAllViews()
        larger.addView(large.root)
        larger.visibility = View.VISIBLE
        smaller.removeAllViews()
        smaller.addView(small.root)
        smaller.visibility = View.GONE
        // Collapsing is one-way: nothing here makes the large form visible again.
        large.ivClose.setOnClickListener {
            larger.visibility = View.GONE
            smaller.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TAG = "NativeCollabAdsUtil"
        private val INSTANCE = NativeCollabAdsUtil()

        val instance: NativeCollabAdsUtil get() = INSTANCE

        /**
         * The property instance compiles to a JVM getter named getInstance, so this function is
         * renamed on the JVM to avoid a clashing signature; Kotlin callers still write
         * getInstance().
         */
        @JvmName("getInstanceValue")
        fun getInstance(): NativeCollabAdsUtil = INSTANCE
    }
}
