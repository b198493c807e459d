/*
 * Loads native ads for language screens and shows them, using one shared instance. A caller sets a
 * LoadingCallback first, then calls showNativeAd with a screen code, and may later call
 * showNativeAdIfLoadFailed, which follows the same flow with the ad unit strings ending in _2. The
 * screen code picks the layout and the ad unit. Each load puts shimmer placeholders into one or
 * two containers and requests a native ad. On success, displayNativeAd binds the ad into every ad
 * view; on failure, the containers are emptied. Load results go to handleResultList, which calls
 * hideLoading, while the inLoadSelectedAd flag stops the three selected codes from starting a
 * second load while one is pending.
 */
package com.zenlavo.ads

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zenlavo.ads.databinding.HolderLoadNativeMediumBotHorizontalBinding
import com.zenlavo.ads.databinding.HolderLoadNativeMediumBotWithoutIconBinding
import com.zenlavo.ads.databinding.HolderLoadNativeMediumBotWithoutIconSmallCtaBinding
import com.zenlavo.ads.databinding.HolderLoadNativeRegularBotBlueBinding
import com.zenlavo.ads.databinding.HolderLoadNativeRegularBotPinkBinding
import com.zenlavo.ads.databinding.HolderLoadNativeRegularBotSmallCtaBlueBinding
import com.zenlavo.ads.databinding.HolderLoadNativeRegularBotSmallCtaPinkBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Used through instance or getInstance(), which both return Holder.INSTANCE, so the callback, the
 * result list and the in-flight flag are shared by every caller.
 */
class NativeAdsLanguageUtil {
    /**
     * Results of the current round in the order they arrive: true for a loaded ad, false for a
     * failure. setCallback empties it and handleResultList appends to it.
     */
    private val loadStateResult = ArrayList<Boolean>()
    /**
     * Receiver of hideLoading. It stays null until setCallback is called; results are still
     * recorded then, but nobody is told.
     */
    private var callback: LoadingCallback? = null

    /**
     * Starts a new round. Clearing the list first stops counts left over from an earlier screen
     * from firing hideLoading early, so call this before showNativeAd.
     */
    fun setCallback(callback: LoadingCallback) {
        loadStateResult.clear()
        this.callback = callback
    }

    /**
     * Maps an ad asset to a visibility. Null gives INVISIBLE, which hides the view but keeps its
     * space in the layout; any other value gives VISIBLE.
     */
    private fun getAssetViewVisibility(asset: Any?): Int = when (asset) {
        null -> View.INVISIBLE
        else -> View.VISIBLE
    }

    /**
     * Binds one loaded ad into one NativeAdView by finding its child views by fixed ids, and the
     * same ad may be passed here for both containers. The asset views are assigned before
     * registerNativeAd so that the registered ad knows its headline, body, call to action and icon
     * views. Each text and image lookup uses a safe cast, so a layout without one of these ids
     * just skips that asset.
     */
    internal fun displayNativeAd(nativeAd: NativeAd, nativeAdView: NativeAdView) {
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.tvMessageAds)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.tvOpenAds)
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.tvTitleAds)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.imgIcon)
        (nativeAdView.findViewById(R.id.tvOpenAds) as? TextView)?.text = nativeAd.callToAction
        (nativeAdView.findViewById(R.id.tvMessageAds) as? TextView)?.apply {text = nativeAd.body
            setBackgroundColor(Color.TRANSPARENT)}
        (nativeAdView.findViewById(R.id.tvTitleAds) as? TextView)?.apply {text = nativeAd.headline
            setBackgroundColor(Color.TRANSPARENT)}
        (nativeAdView.findViewById(R.id.imgIcon) as? ImageView)?.apply {
            // An ad without an icon gives a null drawable here, which clears any image left in the
            // view.
            setImageDrawable(nativeAd.icon?.drawable)
            setBackgroundColor(Color.TRANSPARENT)
        }

        // The media view is optional in the layout; register without it when absent.
        (nativeAdView.findViewById(R.id.mediaView) as? MediaView)?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            nativeAdView.registerNativeAd(nativeAd, it)
        } ?: kotlin.run {
            nativeAdView.registerNativeAd(nativeAd, null)
        }
    }

    // Hides the loading state once one ad has loaded or both requests have finished.
    internal fun handleResultList(isSuccess: Boolean) {
        // Worked cases: a success first gives [true], count 1, so hideLoading fires at once. A
        // failure then a success gives [false, true], count 1. Two failures give size 2. With
        // [true, true] the second call fires as well, because the size is then 2.
        loadStateResult.add(isSuccess)
        val successes = loadStateResult.count { it }

        // The check is not limited to two entries, so [false, false, true] has exactly one success
        // and also fires hideLoading.
        if (successes == 1 || loadStateResult.size == 2) {
            this.callback?.hideLoading()
        }
    }

    /**
     * Primary load for a language screen. It returns without touching the containers when
     * MobileAds is not initialized. It hides both containers when
     * CheckShowAdsUtil.checkShowNativeAd or the is_show_native_at_language remote flag says no.
     * Otherwise it fills the containers with shimmer placeholders and loads from the ad unit
     * strings ending in _1; onLoadFailed is called only when that load fails.
     */
    fun showNativeAd(
        activity: Activity,
        screenCode: String,
        containerFirst: FrameLayout,
        containerSecond: FrameLayout?,
        onLoadFailed: () -> Unit
    ) {
        if (MobileAds.isInitialized.not()) return
        if (CheckShowAdsUtil.checkShowNativeAd(activity).not()) {
            containerFirst.removeAllViews()
            containerFirst.visibility = View.GONE
            containerSecond?.let {
                it.removeAllViews()
                it.visibility = View.GONE
            }
            return
        }
        // Codes outside these six return here and leave the containers as they are. The three
        // selected codes also take the inLoadSelectedAd flag, and return if another selected load
        // still holds it.
        when (screenCode) {
            "screen_language" -> {}
            "screen_language_blue" -> {}
            "screen_language_pink" -> {}
            "screen_language_selected_blue" -> {
                if (inLoadSelectedAd) return
                inLoadSelectedAd = true
            }
            "screen_language_selected_pink" -> {
                if (inLoadSelectedAd) return
                inLoadSelectedAd = true
            }

            "screen_language_selected" -> {
                if (inLoadSelectedAd) return
                inLoadSelectedAd = true
            }
            else -> return
        }
        // This check runs after the selected flag is taken, so for selected codes the flag must be
        // released here. Without that, every later selected load would return early.
        if (!isShowNativeAtLanguage()) {
            if (screenCode.startsWith("screen_language_selected")) resetLoadSelectedLanguage()
            containerFirst.removeAllViews()
            containerFirst.visibility = View.GONE
            containerSecond?.let {
                it.removeAllViews()
                it.visibility = View.GONE
            }
            return
        }

        // Each code maps to its own binding; the three unselected codes use the SmallCta bindings
        // and the three selected codes use the other three.
        val binding: ViewBinding = when (screenCode) {
            "screen_language" -> {
                HolderLoadNativeMediumBotWithoutIconSmallCtaBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            "screen_language_blue" -> {
                HolderLoadNativeRegularBotSmallCtaBlueBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            "screen_language_pink" -> {
                HolderLoadNativeRegularBotSmallCtaPinkBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            "screen_language_selected_blue" -> {
                HolderLoadNativeRegularBotBlueBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            "screen_language_selected_pink" -> {
                HolderLoadNativeRegularBotPinkBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            "screen_language_selected" -> {
                HolderLoadNativeMediumBotWithoutIconBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            else -> {
                containerFirst.removeAllViews()
                containerFirst.visibility = View.GONE
                containerSecond?.let {
                    it.removeAllViews()
                    it.visibility = View.GONE
                }
                return
            }
        }

        // The three unselected codes share id_admob_native_language_1_1 and the three selected
        // codes share id_admob_native_language_2_1.
        val nativeId = when (screenCode) {
            "screen_language" -> {
                activity.getString(R.string.id_admob_native_language_1_1)
            }
            "screen_language_blue" -> {
                activity.getString(R.string.id_admob_native_language_1_1)
            }
            "screen_language_pink" -> {
                activity.getString(R.string.id_admob_native_language_1_1)
            }
            "screen_language_selected_blue" -> {
                activity.getString(R.string.id_admob_native_language_2_1)
            }
            "screen_language_selected_pink" -> {
                activity.getString(R.string.id_admob_native_language_2_1)
            }
            "screen_language_selected" -> {
                activity.getString(R.string.id_admob_native_language_2_1)
            }
            else -> {
                containerFirst.removeAllViews()
                containerFirst.visibility = View.GONE
                containerSecond?.let {
                    it.removeAllViews()
                    it.visibility = View.GONE
                }
                return
            }
        }

        // With a second container, the first becomes INVISIBLE: it keeps its layout space and
        // still gets the ad bound into it, while containerSecond is shown. Without a second
        // container, the first is shown.
        containerFirst.removeAllViews()
        containerFirst.visibility =
            if (containerSecond == null) View.VISIBLE else View.INVISIBLE
        containerFirst.addView(binding.root)

        // Both looked-up ids must exist in the inflated layout. adViewFirst is captured here so
        // the load callback can bind into it later.
        val firstShimmer = binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).apply {
            visibility = View.VISIBLE
            startShimmer()
            showShimmer(true)
        }
        val adViewFirst = binding.root.findViewById<NativeAdView>(R.id.unifiedAdView)

        var secondShimmer: ShimmerFrameLayout? = null
        if (containerSecond != null) {
            containerSecond.removeAllViews()
            containerSecond.visibility = View.VISIBLE
            val bindingSecond =
                HolderLoadNativeMediumBotHorizontalBinding.inflate(LayoutInflater.from(activity))
            containerSecond.addView(bindingSecond.root)

            // The second layout's shimmer is found with a safe call, so if it is missing only the
            // animation is skipped.
            secondShimmer =
                bindingSecond.root.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)?.apply {
                    visibility = View.VISIBLE

                }
            secondShimmer?.let {
                it.startShimmer()
                it.showShimmer(true)
            }
        }
        Log.i(TAG, "showNativeAd: code = $screenCode")
        // Requests only the NATIVE ad type for the chosen ad unit.
        val request =
            NativeAdRequest.Builder(
                nativeId,
                listOf(com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd.NativeAdType.NATIVE)
            )
                .build()

        NativeAdLoader.load(
            request,
            object : NativeAdLoaderCallback {
                // Failure path: it releases the selected flag, stops and hides both shimmers,
                // empties both containers, calls onLoadFailed and then records false. The flag is
                // released before onLoadFailed, so a selected-code load started from inside
                // onLoadFailed is not blocked by it.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i(TAG, "onAdFailedToLoad: $adError")
                    activity.checkRunOnMainThread {
                        when (screenCode) {
                            "screen_language_selected_pink" -> resetLoadSelectedLanguage()
                            "screen_language_selected_blue" -> resetLoadSelectedLanguage()
                            "screen_language_selected" -> resetLoadSelectedLanguage()
                            else -> {}
                        }
                        firstShimmer.stopShimmer()
                        firstShimmer.hideShimmer()
                        firstShimmer.visibility = View.GONE

                        secondShimmer?.let {
                            it.stopShimmer()
                            it.hideShimmer()
                            it.visibility = View.GONE
                        }

                        // Only the views are removed; each container keeps the visibility set
                        // earlier.
                        containerFirst.removeAllViews()
                        containerSecond?.removeAllViews()
                        onLoadFailed()
                        handleResultList(false)
                    }
                }

                // Success path. If the activity is destroyed, the ad is destroyed and the selected
                // flag released. That return skips handleResultList, so this load adds nothing to
                // the round.
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    Log.i(TAG, "onNativeAdLoaded: native ad was loaded.")
                    if (activity.isDestroyed) {
                        nativeAd.destroy()
                        if (screenCode.startsWith("screen_language_selected")) resetLoadSelectedLanguage()
                        return
                    }
                    // The event callback is attached before the ad is bound to any view.
                    setListener(nativeAd, activity)
                    activity.checkRunOnMainThread {
                        displayNativeAd(nativeAd, adViewFirst)
                        // containerSecond holds the horizontal layout, so the same ad is also
                        // bound into its unifiedAdView, giving one ad in two views.
                        containerSecond?.findViewById<NativeAdView>(R.id.unifiedAdView)?.let {
                            displayNativeAd(nativeAd, it)
                        }
                        when (screenCode) {
                            "screen_language_selected_pink" -> resetLoadSelectedLanguage()
                            "screen_language_selected_blue" -> resetLoadSelectedLanguage()
                            "screen_language_selected" -> resetLoadSelectedLanguage()
                            else -> {}
                        }
                        // The shimmers are stopped and hidden but keep their visibility, unlike
                        // the failure path, which sets them to GONE.
                        firstShimmer.stopShimmer()
                        firstShimmer.hideShimmer()

                        secondShimmer?.let {
                            it.stopShimmer()
                            it.hideShimmer()
                        }

                        handleResultList(true)
                    }
                }
            })
    }


    /**
     * Attaches the event callback. A click is logged and passed to Utils.logAdClickEvent with the
     * activity. Each paid event passes the value in micros with its currency code to
     * Utils.setTrackRevenueByAdjust; for example, 0.0025 USD arrives as 2500 micros.
     */
    internal fun setListener(nativeAd: NativeAd, activity: Activity) {
        val callback = object : NativeAdEventCallback {
            override fun onAdClicked() {
                Log.i(TAG, "onAdClicked: native ad was clicked.")
                super.onAdClicked()
                Utils.logAdClickEvent(activity)
            }

            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                Log.i(
                    TAG,
                    "onAdFailedToShowFullScreenContent: native ad failed to show full screen content."
                )
            }

            override fun onAdPaid(value: AdValue) {
                super.onAdPaid(value)
                Utils.setTrackRevenueByAdjust(value.valueMicros, value.currencyCode)
            }
        }
        // Register the callback for the NativeAd object.
        nativeAd.adEventCallback = callback
    }

    /**
     * Reads the remote config boolean is_show_native_at_language. Firebase returns false for a key
     * with no fetched or default value, and false hides the ads.
     */
    private fun isShowNativeAtLanguage(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_language")
    }

    /**
     * Retry load using the ad unit strings ending in _2. Unlike showNativeAd, it does not read the
     * remote config flag and has no failure callback. It also leaves containerFirst's visibility
     * unset, so that container keeps whatever state it had before.
     */
    fun showNativeAdIfLoadFailed(
        activity: Activity,
        screenCode: String,
        containerFirst: FrameLayout,
        containerSecond: FrameLayout?
    ) {
        if (MobileAds.isInitialized.not()) return
        if (CheckShowAdsUtil.checkShowNativeAd(activity).not()) {
            containerFirst.removeAllViews()
            containerFirst.visibility = View.GONE
            containerSecond?.let {
                it.removeAllViews()
                it.visibility = View.GONE
            }
            return
        }
        // Any other code passes here without taking the flag. A code with no layout below then
        // hides both containers and returns.
        when (screenCode) {
            "screen_language_selected_blue" -> {
                if (inLoadSelectedAd) return
                inLoadSelectedAd = true
            }
            "screen_language_selected_pink" -> {
                if (inLoadSelectedAd) return
                inLoadSelectedAd = true
            }
            "screen_language_selected" -> {
                if (inLoadSelectedAd) return
                inLoadSelectedAd = true
            }
            else -> {}
        }

        val binding: ViewBinding = when (screenCode) {
            "screen_language" -> {
                HolderLoadNativeMediumBotWithoutIconSmallCtaBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            "screen_language_blue" -> {
                HolderLoadNativeRegularBotSmallCtaBlueBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            "screen_language_pink" -> {
                HolderLoadNativeRegularBotSmallCtaPinkBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }

            "screen_language_selected_blue" -> {
                HolderLoadNativeRegularBotBlueBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            "screen_language_selected_pink" -> {
                HolderLoadNativeRegularBotPinkBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            "screen_language_selected" -> {
                HolderLoadNativeMediumBotWithoutIconBinding.inflate(
                    LayoutInflater.from(
                        activity
                    )
                )
            }
            else -> {
                containerFirst.removeAllViews()
                containerFirst.visibility = View.GONE
                containerSecond?.let {
                    it.removeAllViews()
                    it.visibility = View.GONE
                }
                return
            }
        }

        // The unselected codes share id_admob_native_language_1_2 and the selected codes share
        // id_admob_native_language_2_2.
        val nativeId = when (screenCode) {
            "screen_language" -> {
                activity.getString(R.string.id_admob_native_language_1_2)
            }
            "screen_language_blue" -> {
                activity.getString(R.string.id_admob_native_language_1_2)
            }
            "screen_language_pink" -> {
                activity.getString(R.string.id_admob_native_language_1_2)
            }
            "screen_language_selected_blue" -> {
                activity.getString(R.string.id_admob_native_language_2_2)
            }
            "screen_language_selected_pink" -> {
                activity.getString(R.string.id_admob_native_language_2_2)
            }
            "screen_language_selected" -> {
                activity.getString(R.string.id_admob_native_language_2_2)
            }
            else -> {
                containerFirst.removeAllViews()
                containerFirst.visibility = View.GONE
                containerSecond?.let {
                    it.removeAllViews()
                    it.visibility = View.GONE
                }
                return
            }
        }

        // Only the views are replaced here; the visibility left by an earlier call stays in
        // effect.
        containerFirst.removeAllViews()
        containerFirst.addView(binding.root)

        val firstShimmer = binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).apply {
            visibility = View.VISIBLE
            startShimmer()
            showShimmer(true)
        }
        val adViewFirst = binding.root.findViewById<NativeAdView>(R.id.unifiedAdView)

        var secondShimmer: ShimmerFrameLayout? = null
        if (containerSecond != null) {
            containerSecond.removeAllViews()
            containerSecond.visibility = View.VISIBLE
            val bindingSecond =
                HolderLoadNativeMediumBotHorizontalBinding.inflate(LayoutInflater.from(activity))
            containerSecond.addView(bindingSecond.root)

            secondShimmer =
                bindingSecond.root.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)?.apply {
                    visibility = View.VISIBLE
                }
            secondShimmer?.let {
                it.startShimmer()
                it.showShimmer(true)
            }
        }
        Log.i(TAG, "showNativeAdIfLoadFailed: code = $screenCode")
        val request =
            NativeAdRequest.Builder(
                nativeId,
                listOf(com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd.NativeAdType.NATIVE)
            )
                .build()

        NativeAdLoader.load(
            request,
            object : NativeAdLoaderCallback {
                // Same cleanup as the primary failure, but no caller code runs, so a failed retry
                // only releases the flag, clears the views and records false.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i(TAG, "onAdFailedToLoad second: $adError")
                    activity.checkRunOnMainThread {
                        when (screenCode) {
                            "screen_language_selected_pink" -> resetLoadSelectedLanguage()
                            "screen_language_selected_blue" -> resetLoadSelectedLanguage()
                            "screen_language_selected" -> resetLoadSelectedLanguage()
                            else -> {}
                        }
                        firstShimmer.stopShimmer()
                        firstShimmer.hideShimmer()
                        firstShimmer.visibility = View.GONE

                        secondShimmer?.let {
                            it.stopShimmer()
                            it.hideShimmer()
                            it.visibility = View.GONE
                        }

                        containerFirst.removeAllViews()
                        containerSecond?.removeAllViews()
                        handleResultList(false)
                    }
                }

                // Same steps as the primary success: the destroyed-activity check, the listener,
                // binding into both ad views, releasing the flag and recording true.
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    Log.i(TAG, "onNativeAdLoaded second: native ad was loaded.")
                    if (activity.isDestroyed) {
                        nativeAd.destroy()
                        if (screenCode.startsWith("screen_language_selected")) resetLoadSelectedLanguage()
                        return
                    }
                    setListener(nativeAd, activity)
                    activity.checkRunOnMainThread {
                        displayNativeAd(nativeAd, adViewFirst)
                        containerSecond?.findViewById<NativeAdView>(R.id.unifiedAdView)?.let {
                            displayNativeAd(nativeAd, it)
                        }

                        when (screenCode) {
                            "screen_language_selected_pink" -> resetLoadSelectedLanguage()
                            "screen_language_selected_blue" -> resetLoadSelectedLanguage()
                            "screen_language_selected" -> resetLoadSelectedLanguage()
                            else -> {}
                        }
                        firstShimmer.stopShimmer()
                        firstShimmer.hideShimmer()

                        secondShimmer?.let {
                            it.stopShimmer()
                            it.hideShimmer()
                        }

                        handleResultList(true)
                    }
                }
            })
    }

    /**
     * Releases the selected-code guard. It is called on success, on failure, on a destroyed
     * activity and when the remote flag is off, so every ending of a selected load frees it.
     */
    fun resetLoadSelectedLanguage() {
        inLoadSelectedAd = false
        Log.e(TAG, "resetLoadSelectedLanguage: ")
    }

    // Guards against loading the "selected" language ads more than once at a time.
    private var inLoadSelectedAd = false

    companion object {
        private const val TAG = "NativeAdsLanguageUtil"
        val instance: NativeAdsLanguageUtil
            get() = Holder.INSTANCE
        /**
         * On the JVM, the getter of the instance property is already named getInstance, so this
         * function is renamed getInstanceValue to avoid a signature clash. Both return the same
         * object.
         */
        @JvmName("getInstanceValue")
        fun getInstance(): NativeAdsLanguageUtil = Holder.INSTANCE
    }

    /**
     * Holds the single instance. A Kotlin object is initialized on first access, so
     * NativeAdsLanguageUtil is created the first time instance or getInstance() is read.
     */
    object Holder {
        val INSTANCE = NativeAdsLanguageUtil()
    }
}
