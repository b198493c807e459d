package com.zenlavo.ads

import android.app.Activity
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Native ads shown as an item of a list (DIY tabs, font lists, home rows). The list screens first
 * get a slot (a null item) from calculatorItemNativePos, then the ad from loadItemNative and put it
 * in the slot. Each screen has its Remote Config switch, ad unit and, for lists, a position key
 * whose value is TOP_POSITION or BOTTOM_POSITION.
 */
class NativeItemAdsUtil {
    private class Placement(val switchKey: String, val adUnit: Int, val positionKey: String? = null)

    private val placements = mapOf(
        SCREEN_DIY_BACKGROUNDS to Placement(IS_SHOW_ITEM_NATIVE_DIY_BACKGROUNDS, R.string.id_admob_native_diy_backgrounds, DIY_BACKGROUNDS_NATIVE_POSITION),
        SCREEN_DIY_ICONS to Placement(IS_SHOW_ITEM_NATIVE_DIY_ICONS, R.string.id_admob_native_diy_icons, DIY_ICONS_NATIVE_POSITION),
        SCREEN_DIY_FONTS to Placement(IS_SHOW_ITEM_NATIVE_DIY_FONTS, R.string.id_admob_native_diy_fonts, DIY_FONTS_NATIVE_POSITION),
        SCREEN_DIY_SOUNDS to Placement(IS_SHOW_ITEM_NATIVE_DIY_SOUNDS, R.string.id_admob_native_diy_sounds, DIY_SOUNDS_NATIVE_POSITION),
        SCREEN_DIY_EFFECTS to Placement(IS_SHOW_ITEM_NATIVE_DIY_EFFECTS, R.string.id_admob_native_diy_effects, DIY_EFFECTS_NATIVE_POSITION),
        SCREEN_FONTS to Placement(IS_SHOW_NATIVE_AT_FONTS, R.string.id_admob_native_fonts, FONTS_NATIVE_POSITION),
        SCREEN_FONTS_HOME to Placement(IS_SHOW_NATIVE_AT_FONTS_HOME, R.string.id_admob_native_fonts_home, HOME_FONTS_NATIVE_POSITION),
        NATIVE_HOME_ROW_3 to Placement(IS_SHOW_ITEM_NATIVE_AT_HOME, R.string.id_admob_native_item_home_row_3),
        NATIVE_HOME_ROW_7 to Placement(IS_SHOW_ITEM_NATIVE_AT_HOME, R.string.id_admob_native_item_home_row_7),
    )

    private fun placementToShow(activity: Activity, screen: String): Placement? = placements[screen]?.takeIf {
        CheckShowAdsUtil.checkShowNativeAd(activity) && FirebaseRemoteConfig.getInstance().getBoolean(it.switchKey)
    }

    /**
     * Drops the slot and ad of an earlier call from list, then inserts the slot (a null) at the top
     * or the bottom and gives onDone its index; -1 and no slot when the screen shows no ad. The
     * list must be mutable.
     */
    fun calculatorItemNativePos(activity: Activity, screen: String, list: List<Any?>, onDone: (Int) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val items = list as MutableList<Any?>
        items.removeAll { it == null || it is NativeAd }
        val positionKey = placementToShow(activity, screen)?.positionKey
        if (positionKey == null) {
            onDone(-1)
            return
        }
        val position = if (FirebaseRemoteConfig.getInstance().getString(positionKey) == BOTTOM_POSITION) items.size else 0
        items.add(position, null)
        onDone(position)
    }

    /** Loads the screen's native ad; onResult gets (true, ad) or (false, null) on the main thread. */
    fun loadItemNative(activity: Activity, screen: String, onResult: (Boolean, NativeAd?) -> Unit) {
        val placement = placementToShow(activity, screen)
        if (placement == null || !MobileAds.isInitialized) {
            onResult(false, null)
            return
        }
        val request = NativeAdRequest.Builder(activity.getString(placement.adUnit), listOf(NativeAd.NativeAdType.NATIVE)).build()
        NativeAdLoader.load(request, object : NativeAdLoaderCallback {
            override fun onNativeAdLoaded(nativeAd: NativeAd) = activity.checkRunOnMainThread {
                if (activity.isDestroyed) {
                    nativeAd.destroy()
                    onResult(false, null)
                    return@checkRunOnMainThread
                }
                NativeAdsLanguageUtil.instance.setListener(nativeAd, activity)
                onResult(true, nativeAd)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i(TAG, "onAdFailedToLoad: $screen $adError")
                activity.checkRunOnMainThread { onResult(false, null) }
            }
        })
    }

    companion object {
        private const val TAG = "NativeItemAdsUtil"
        private val INSTANCE = NativeItemAdsUtil()

        fun getInstance(): NativeItemAdsUtil = INSTANCE
    }
}

/**
 * A list's ad slot whose ad is still loading: the shimmer runs, and the texts and icon that a
 * recycled holder kept from an ad it showed before are cleared.
 */
fun NativeAdView.showLoadingPlaceholder(shimmer: ShimmerFrameLayout) {
    shimmer.showShimmer(true)
    findViewById<TextView>(R.id.tvOpenAds)?.text = null
    findViewById<TextView>(R.id.tvMessageAds)?.text = null
    findViewById<TextView>(R.id.tvTitleAds)?.text = null
    findViewById<ImageView>(R.id.imgIcon)?.setImageDrawable(null)
}
