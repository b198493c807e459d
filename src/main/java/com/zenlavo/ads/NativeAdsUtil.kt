/*
 * Decides from Firebase Remote Config flags whether a native ad may appear on a given screen, and
 * loads and renders one into a FrameLayout supplied by the caller. Each show method follows the
 * same path. It passes the SDK-initialized and CheckShowAdsUtil gates, then picks a
 * screen-specific layout and ad unit id from the screen code. It swaps that layout into the
 * container with a running shimmer and requests the ad through NativeAdLoader. On load,
 * setListener attaches event callbacks and displayNativeAd binds the assets; on failure the
 * container is usually hidden. One shared instance is reached through Holder via the companion
 * accessors.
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
import com.zenlavo.ads.databinding.HolderLoadNativeFullIntroBinding
import com.zenlavo.ads.databinding.HolderLoadNativeFullPreviewBinding
import com.zenlavo.ads.databinding.HolderLoadNativeMediumBotBinding
import com.zenlavo.ads.databinding.HolderLoadNativeMediumBotWithoutIconBinding
import com.zenlavo.ads.databinding.HolderLoadNativeRegularBotBinding
import com.zenlavo.ads.databinding.HolderLoadNativeRegularBotBlueBinding
import com.zenlavo.ads.databinding.HolderLoadNativeRegularBotCoinsBinding
import com.zenlavo.ads.databinding.HolderLoadNativeRegularBotForDialogBinding
import com.zenlavo.ads.databinding.HolderLoadNativeRegularBotPinkBinding
import com.zenlavo.ads.databinding.HolderLoadNativeRegularBotSucessBinding
import com.zenlavo.ads.databinding.HolderLoadNativeSmallBotBinding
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
 * Flags are never cached: every check reads Remote Config at the moment of the call, so a newly
 * activated config takes effect on the next check without recreating this object.
 */
class NativeAdsUtil {

    /**
     * Number of native ads loaded successfully.
     */
    private var loadSuccessCount = 0

    /**
     * Populates a [NativeAdView] object with data from a given
     * [NativeAd].
     *
     * @param nativeAd the object containing the ad's assets
     * @param nativeAdView    the view to be populated
     */
    private fun displayNativeAd(nativeAd: NativeAd, nativeAdView: NativeAdView) {
        // Register the view used for each individual asset.

        nativeAdView.bodyView = nativeAdView.findViewById<View?>(R.id.tvMessageAds)
        // Asset views are registered on the NativeAdView before registerNativeAd at the end, so
        // the ad is attached with its asset views already known. Each lookup is by id and may
        // return null. A layout without a body, button, title or icon view leaves that asset
        // unregistered and unfilled, because every later write goes through a safe call.
        nativeAdView.callToActionView = nativeAdView.findViewById<View?>(R.id.tvOpenAds)
        nativeAdView.headlineView = nativeAdView.findViewById<View>(R.id.tvTitleAds)
        nativeAdView.iconView = nativeAdView.findViewById<View>(R.id.imgIcon)

        // Populate the native ad view with the native ad assets.

        (nativeAdView.findViewById<View?>(R.id.tvOpenAds) as TextView?)?.setText(nativeAd.callToAction)

        (nativeAdView.findViewById<View?>(R.id.tvMessageAds) as TextView?)?.apply {
            // Replaces any background the layout set on this view with a transparent one before
            // the ad text is written.
            this.setBackgroundColor(Color.TRANSPARENT)
            this.text = nativeAd.body
        }

        (nativeAdView.findViewById<View?>(R.id.tvTitleAds) as TextView?)?.apply {
            this.setBackgroundColor(Color.TRANSPARENT)
            this.text = nativeAd.headline
        }

        (nativeAdView.findViewById<View>(R.id.imgIcon) as ImageView?)?.apply {
            this.setBackgroundColor(Color.TRANSPARENT)
            // When the ad has no icon, icon is null and the drawable set is null, so the ImageView
            // is left empty rather than keeping earlier content.
            this.setImageDrawable(nativeAd.icon?.drawable)
        }
        (nativeAdView.findViewById<View>(R.id.mediaView) as MediaView?)?.apply {
            // Only the background is changed here; the media view takes part by being passed to
            // registerNativeAd below, and a layout without one passes null.
            this.setBackgroundColor(Color.TRANSPARENT)
        }

        // Register the native ad with the native ad view.
        nativeAdView.registerNativeAd(
            nativeAd,
            nativeAdView.findViewById<View>(R.id.mediaView) as MediaView?
        )
    }

    companion object {
        private val TAG: String = "NativeAdsUtil::class.simpleName"

        /**
         * Gets the singleton implementation of this class.
         */
        val instance: NativeAdsUtil
            get() = Holder.INSTANCE
        /**
         * The property instance already compiles to a JVM getter named getInstance, so this
         * function gets a different JVM name to avoid a signature clash. From Kotlin, both return
         * the same Holder.INSTANCE.
         */
        @JvmName("getInstanceValue")
        fun getInstance(): NativeAdsUtil = Holder.INSTANCE
    }

    /**
     * Implementation of the singleton pattern that is thread-safe and has lazy initialization.
     */
    object Holder {
        /**
         * Created the first time Holder is touched; the JVM runs that initialization once under
         * class-initialization locking, so concurrent first calls still share one object.
         */
        val INSTANCE: NativeAdsUtil = NativeAdsUtil()
    }

    /**
     * Returns false as soon as the global gate refuses, then consults the flag for the listed
     * screen codes. Any other code, including codes showNativeAd accepts such as "screen_coins" or
     * "screen_tutorial", falls through to true, so for those only the global gate matters.
     * Example: with the gate open and is_show_native_at_language false, "screen_language" gives
     * false while "screen_coins" gives true.
     */
    fun checkShowAd(activity: Activity, screenCode: String): Boolean {
        // Uses the overload that takes the activity; a false here overrides every per-screen flag.
        if (!CheckShowAdsUtil.checkShowNativeAd(activity = activity)) return false
        when (screenCode) {
            "screen_set_up_theme" -> {
                return isShowNativeAtSetUpTheme()
            }

            "screen_intro" -> {
                return isShowNativeAtIntro()
            }

            "dialog_exit_app" -> {
                return isShowNativeExitDialog()
            }

            "screen_theme_success" -> {
                return isShowNativeAtThemeSuccess()
            }

            "screen_intro_1" -> {
                return isShowNativeAtIntro1()
            }

            "screen_intro_3" -> {
                return isShowNativeAtIntro3()
            }

            "screen_permission" -> {
                return isShowNativeAtPermission()
            }

            "screen_language" -> {
                return isShowNativeAtLanguage()
            }


        }

        // Reached only by screen codes with no case above.
        return true
    }
    /**
     * Both checks must pass; this one uses the global gate overload without an activity.
     */
    fun checkShowNativeFullAtPreview(): Boolean {
        if (!CheckShowAdsUtil.checkShowNativeAd()) return false
        if (!isShowNativeFullAtPreviewTheme()) return false

        return true
    }
    /**
     * A key missing from both the fetched and the in-app default config yields 0 from getLong.
     */
    fun currentVersion(): Long{
       return FirebaseRemoteConfig.getInstance().getLong("current_version")
    }


    /**
     * The && short-circuits, so the Remote Config flag is read only when the global gate allows
     * native ads.
     */
    fun getShowNativeFullIntro(activity: Activity): Boolean {
        return CheckShowAdsUtil.checkShowNativeAd(activity) && isShowNativeFullAtIntro()
    }

    /**
     * Like every flag reader here, yields false when the key is absent from both fetched and
     * default config.
     */
    fun isShowNativeItemDiyBackgrounds(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_item_native_diy_backgrounds")
    }


    /**
     * Gates "screen_intro" in showNativeAd and getShowNativeFullIntro.
     */
    private fun isShowNativeFullAtIntro(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_full_at_intro")
    }

    /**
     * Yields 0 when the key is unset, the same as currentVersion.
     */
    fun minimumVersion(): Long {
        return FirebaseRemoteConfig.getInstance().getLong("minimum_version")
    }

    // private

    private fun isShowNativeAtDiyKeyboard(): Boolean {
        // Gates only the "screen_diy_keyboard" branch of showNativeAd.
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_diy_keyboard")
    }

    /**
     * Read only by the "screen_intro" case of checkShowAd; showNativeAd gates that same code with
     * isShowNativeFullAtIntro instead.
     */
    private fun isShowNativeAtIntro(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_intro")
    }

    /**
     * Shared by "screen_intro_1", "screen_intro_case_4_tab_1" and "screen_intro_case_2_1" in
     * showNativeAd, by showNativeAdNew and by checkShowAd, so one flag turns all of them on or
     * off.
     */
    private fun isShowNativeAtIntro1(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_intro_1")
    }

    /**
     * Shared by "screen_intro_3", "screen_intro_case_4_tab_3" and "screen_intro_case_2_3" in
     * showNativeAd, by showNativeAdNew and by checkShowAd.
     */
    private fun isShowNativeAtIntro3(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_intro_3")
    }

    private fun isShowNativeAtLanguage(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_language")
    }

    /**
     * Gates both "dialog_permission" and "screen_permission", which use different layouts and ad
     * unit ids.
     */
    private fun isShowNativeAtPermission(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_permission")
    }

    /**
     * Read only by the "screen_preview_theme" branch of showNativeAd; checkShowAd has no case for
     * that code.
     */
    private fun isShowNativeAtPreviewTheme(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_preview_theme")
    }

    private fun isShowNativeAtSetUpTheme(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_set_up_theme")
    }

    private fun isShowNativeAtThemeSuccess(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_theme_success")
    }

    /**
     * Gates only "screen_tutorial" in showNativeAd.
     */
    private fun isShowNativeAtTutorial(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_tutorial")
    }

    private fun isShowNativeExitDialog(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_exit_dialog")
    }

    /**
     * Gates only "screen_coins" in showNativeAd.
     */
    private fun isShowNativeAtCoins(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_at_coins")
    }

    /**
     * Gates "screen_native_full_preview" in showNativeAd, showNativeFullPreviewAd and
     * checkShowNativeFullAtPreview.
     */
    private fun isShowNativeFullAtPreviewTheme(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_full_at_preview_theme")
    }

    /**
     * Replaces the event callback of a freshly loaded ad, before its views are bound. The activity
     * is captured for click logging, so it stays referenced for as long as the ad holds this
     * callback.
     */
    private fun setListener(nativeAd: NativeAd, activity: Activity) {
        nativeAd.adEventCallback = object : NativeAdEventCallback {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.i(TAG, "onAdClicked: native ad was clicked.")
                super.onAdClicked()
                // Each recorded click produces one click event through Utils, tied to the activity
                // the ad was shown in.
                Utils.logAdClickEvent(activity)

            }


            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                // Called when ad fails to show.
                super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                // Only logs; the ad, its views and the container are left unchanged.
                Log.i(TAG, "onAdFailedToShowFullScreenContent: native ad failed to show full screen content.")
            }


            override fun onAdPaid(value: AdValue) {
                super.onAdPaid(value)
                // AdValue reports revenue in micros of the currency, so 12500 micros in USD is
                // 0.0125 dollars. The raw micros and currency code are passed on without
                // conversion.
                Utils.setTrackRevenueByAdjust(value.valueMicros, value.currencyCode)
            }
        }
    }

    /**
     * The screen code selects three things at once: the Remote Config flag, the layout binding and
     * the ad unit id. An uninitialized SDK, a closed global gate, an unknown code or a false flag
     * returns before the container is touched. In those cases onLoadFailed is not called; it fires
     * only after a real load failure. There is no success callback.
     */
    fun showNativeAd(activity: Activity, container: FrameLayout, screenCode: String, onLoadFailed: () -> Unit = {}) {
        Log.i(TAG, "showNativeAd: call 1")
        // Checked before any inflation; returns silently while the SDK reports it is not
        // initialized.
        if (!MobileAds.isInitialized) return
        if (!CheckShowAdsUtil.checkShowNativeAd(activity)) return
        // Several codes share a layout. For example, "dialog_exit_app", "screen_tutorial" and
        // "screen_permission" all inflate the medium bottom layout but are gated by different
        // flags.
        val binding = when (screenCode) {
            "screen_set_up_theme" -> {
                if (!isShowNativeAtSetUpTheme()) return
                HolderLoadNativeRegularBotBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_preview_theme" -> {
                if (!isShowNativeAtPreviewTheme()) return
                HolderLoadNativeRegularBotBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_coins" -> {
                if (!isShowNativeAtCoins()) return
                HolderLoadNativeRegularBotCoinsBinding.inflate(LayoutInflater.from(activity))

            }

            "screen_intro" -> {
                if (!isShowNativeFullAtIntro()) return
                HolderLoadNativeFullIntroBinding.inflate(LayoutInflater.from(activity))
            }

            "dialog_exit_app" -> {
                if (!isShowNativeExitDialog()) return
                HolderLoadNativeMediumBotBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_tutorial" -> {
                if (!isShowNativeAtTutorial()) return
                HolderLoadNativeMediumBotBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_theme_success" -> {
                if (!isShowNativeAtThemeSuccess()) return
                HolderLoadNativeRegularBotSucessBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_intro_1" -> {
                if (!isShowNativeAtIntro1()) return
                HolderLoadNativeMediumBotWithoutIconBinding.inflate(LayoutInflater.from(activity))

            }

            "screen_intro_3" -> {
                if (!isShowNativeAtIntro3()) return
                HolderLoadNativeMediumBotWithoutIconBinding.inflate(LayoutInflater.from(activity))
            }

            "dialog_permission" -> {
                if (!isShowNativeAtPermission()) return
                HolderLoadNativeRegularBotForDialogBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_diy_keyboard" -> {
                if (!isShowNativeAtDiyKeyboard()) return
                HolderLoadNativeSmallBotBinding.inflate(LayoutInflater.from(activity))
            }
            "screen_native_full_preview" -> {
                // The full preview layout can also be shown from here, but only
                // showNativeFullPreviewAd wires its close button.
                if (!isShowNativeFullAtPreviewTheme()) return
                HolderLoadNativeFullPreviewBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_permission" -> {
                if (!isShowNativeAtPermission()) return
                HolderLoadNativeMediumBotBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_intro_case_4_tab_1" -> {
                if (!isShowNativeAtIntro1()) return
                HolderLoadNativeRegularBotBlueBinding.inflate(LayoutInflater.from(activity))
            }


            "screen_intro_case_4_tab_3" -> {
                if (!isShowNativeAtIntro3()) return
                HolderLoadNativeRegularBotBlueBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_language" -> {
                if (!isShowNativeAtLanguage()) return
                HolderLoadNativeMediumBotWithoutIconBinding.inflate(LayoutInflater.from(activity))
            }
            "screen_intro_case_2_1"-> {
                if (!isShowNativeAtIntro1()) return
                HolderLoadNativeRegularBotPinkBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_intro_case_2_3" -> {
                if (!isShowNativeAtIntro3()) return
                HolderLoadNativeRegularBotPinkBinding.inflate(LayoutInflater.from(activity))
            }
            else -> return
        }
        // Must list the same codes as the binding selection above. A code added there but not here
        // inflates a layout and then returns before the container is touched. The intro variants
        // reuse the intro_1 or intro_3 ad unit ids; for example, "screen_intro_case_2_1" requests
        // the same unit as "screen_intro_1".
        val adCode = when (screenCode) {
            "screen_set_up_theme" -> activity.getString(R.string.id_admob_native_set_up_theme)
            "screen_preview_theme" -> activity.getString(R.string.id_admob_native_preview_theme)
            "screen_coins" -> activity.getString(R.string.id_fontskeyboard_native_coins)
            "screen_intro" -> activity.getString(R.string.id_admob_native_full_intro)
            "dialog_exit_app" -> activity.getString(R.string.id_admob_native_exit)
            "screen_tutorial" -> activity.getString(R.string.id_admob_native_tutorial)
            "screen_theme_success" -> activity.getString(R.string.id_admob_native_theme_success)
            "screen_intro_1" -> activity.getString(R.string.id_admob_native_intro_1)
            "screen_intro_3" -> activity.getString(R.string.id_admob_native_intro_3)
            "dialog_permission" -> activity.getString(R.string.id_admob_native_dialog_permission)
            "screen_diy_keyboard" -> activity.getString(R.string.id_admob_native_diy_keyboard)
            "screen_native_full_preview" -> activity.getString(R.string.id_admob_native_full_preview)
            "screen_permission" -> activity.getString(R.string.id_admob_native_permission)
            "screen_intro_case_4_tab_1" -> activity.getString(R.string.id_admob_native_intro_1)
            "screen_intro_case_4_tab_3" -> activity.getString(R.string.id_admob_native_intro_3)
            "screen_language" -> activity.getString(R.string.id_admob_native_language)
            "screen_intro_case_2_1" -> activity.getString(R.string.id_admob_native_intro_1)
            "screen_intro_case_2_3" -> activity.getString(R.string.id_admob_native_intro_3)
        else -> return
        }

        // Removes the previous content and forces the container visible, which also undoes a GONE
        // left by an earlier failed load in this container.
        container.removeAllViews()
        container.visibility = View.VISIBLE
        container.addView(binding.root)

        val shimmerContainer: ShimmerFrameLayout? =
            binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
        shimmerContainer?.visibility = View.VISIBLE
        // Every layout used here must contain a view with id unifiedAdView. The result goes into a
        // non-null variable, so a layout without one fails with an exception at this line.
        val viewAd: NativeAdView = binding.root.findViewById<NativeAdView>(R.id.unifiedAdView)
        // The shimmer is optional; layouts without shimmerContainer skip every shimmer step
        // through the safe calls.
        shimmerContainer?.startShimmer()
        shimmerContainer?.showShimmer(true)

        Log.e(TAG, "showNativeAd: code = $screenCode")

        // Requests only the NATIVE format for the chosen ad unit id. The callbacks capture viewAd,
        // the shimmer and the container created in this call, so a response always writes to these
        // views.
        val adRequest = NativeAdRequest.Builder(adCode, listOf(NativeAd.NativeAdType.NATIVE)).build()
        NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                // Called when a native ad is successfully loaded and is ready to be displayed.
                super.onNativeAdLoaded(nativeAd)
                Log.i(TAG, "onNativeAdLoaded: native ad was loaded.")
                loadSuccessCount++
                if (activity.isDestroyed) {
                    nativeAd.destroy()
                    return
                }
                setListener(nativeAd, activity)
                // Only the view work is wrapped in checkRunOnMainThread; the destroyed check and
                // setListener run directly in the loader callback.
                activity.checkRunOnMainThread {
                    displayNativeAd(nativeAd, viewAd)
                    // The shimmer stops only after the assets are bound, so the placeholder
                    // animation covers the gap between load and display.
                    shimmerContainer?.stopShimmer()
                    shimmerContainer?.hideShimmer()

                }

            }


            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Called when an native ad request failed.
                Log.i(TAG, "onAdFailedToLoad: $adError")

                activity.checkRunOnMainThread {
                    // For the full preview, the failed layout stays visible with its shimmer still
                    // running; every other code hides the shimmer and collapses the container.
                    // onLoadFailed runs in both cases, after any visibility change.
                    if(screenCode != "screen_native_full_preview"){
                        shimmerContainer?.stopShimmer()
                        shimmerContainer?.hideShimmer()
                        shimmerContainer?.visibility = View.GONE
                        container.visibility = View.GONE
                    }
                    onLoadFailed.invoke()


                }
            }
        })
    }


    /**
     * Handles only the two "case_4" intro tabs and reports the outcome through loadResult: true
     * after the ad is bound, false after a load failure. Guards that return early, including those
     * for any other screen code, never invoke loadResult, so callers cannot count on it firing.
     */
    fun showNativeAdNew(activity: Activity, container: FrameLayout, screenCode: String, loadResult: (Boolean) -> Unit = {}) {
        Log.i(TAG, "showNativeAd: call 1")
        if (!MobileAds.isInitialized) return
        if (!CheckShowAdsUtil.checkShowNativeAd(activity)) return
        val binding  =when (screenCode) {
            "screen_intro_case_4_tab_3" -> {
                if (!isShowNativeAtIntro3()) return
                HolderLoadNativeRegularBotBlueBinding.inflate(LayoutInflater.from(activity))
            }

            "screen_intro_case_4_tab_1" -> {
                if (!isShowNativeAtIntro1()) return
                HolderLoadNativeRegularBotBlueBinding.inflate(LayoutInflater.from(activity))
            }
            else -> return
        }
        val adCode = when (screenCode) {
            "screen_intro_case_4_tab_1" -> activity.getString(R.string.id_admob_native_intro_1)
            "screen_intro_case_4_tab_3" -> activity.getString(R.string.id_admob_native_intro_3)
            else -> return
        }
        // Unlike showNativeAd, this method does not set the container's visibility, so it keeps
        // whatever the caller or a previous failure left.
        container.removeAllViews()
        container.addView(binding.root)

        val shimmerContainer: ShimmerFrameLayout? =
            binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
        shimmerContainer?.visibility = View.VISIBLE
        val viewAd: NativeAdView = binding.root.findViewById<NativeAdView>(R.id.unifiedAdView)
        shimmerContainer?.startShimmer()
        shimmerContainer?.showShimmer(true)

        Log.e(TAG, "showNativeAd: code = $screenCode")

        val adRequest = NativeAdRequest.Builder(adCode, listOf(NativeAd.NativeAdType.NATIVE)).build()
        NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                // Called when a native ad is successfully loaded and is ready to be displayed.
                super.onNativeAdLoaded(nativeAd)
                Log.i(TAG, "onNativeAdLoaded: native ad was loaded.")
                loadSuccessCount++
                if (activity.isDestroyed) {
                    nativeAd.destroy()
                    return
                }
                setListener(nativeAd, activity)
                activity.checkRunOnMainThread {
                    displayNativeAd(nativeAd, viewAd)
                    shimmerContainer?.stopShimmer()
                    shimmerContainer?.hideShimmer()
                    // Invoked after binding and shimmer stop, in the same block; never invoked
                    // when the activity was already destroyed.
                    loadResult.invoke(true)
                }


            }


            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Called when an native ad request failed.
                Log.i(TAG, "onAdFailedToLoad: $adError")

                activity.checkRunOnMainThread {
                    shimmerContainer?.stopShimmer()
                    shimmerContainer?.hideShimmer()
                    shimmerContainer?.visibility = View.GONE
                    container.visibility = View.GONE
                    // Invoked after the container is set to GONE, so a caller reacting to false
                    // finds it already hidden.
                    loadResult.invoke(false)
                }
            }
        })
    }

    /**
     * Loads the full preview layout with a close icon; onClickClose runs whenever the icon is
     * tapped, whether or not an ad has loaded. Returns early unless screenCode is exactly
     * "screen_native_full_preview" and its flag is on, so the ad code selection below always takes
     * its first branch.
     */
    fun showNativeFullPreviewAd (activity: Activity, container: FrameLayout, screenCode: String,onClickClose: () -> Unit) {
        if(!MobileAds.isInitialized) return
        if (!CheckShowAdsUtil.checkShowNativeAd(activity)) return
        if(screenCode != "screen_native_full_preview" || !isShowNativeFullAtPreviewTheme()) return
        val binding = HolderLoadNativeFullPreviewBinding.inflate(LayoutInflater.from(activity))
        val adCode = when (screenCode) {
            "screen_native_full_preview" -> activity.getString(R.string.id_admob_native_full_preview)
            else -> return
        }

        container.removeAllViews()
        container.addView(binding.root)

        val shimmerContainer: ShimmerFrameLayout? =
            binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
        shimmerContainer?.visibility = View.VISIBLE
        val viewAd: NativeAdView = binding.root.findViewById<NativeAdView>(R.id.unifiedAdView)
        shimmerContainer?.startShimmer()
        shimmerContainer?.showShimmer(true)
        // The close listener is attached before the request, so the user can leave while the ad is
        // loading; a layout without ivClose has no close action.
        val ivClose = binding.root.findViewById<ImageView>(R.id.ivClose)

        ivClose?.setOnClickListener {
            onClickClose.invoke()
        }

        Log.e(TAG, "showNativeFullPreviewAd: code = $screenCode")

        val adRequest = NativeAdRequest.Builder(adCode, listOf(NativeAd.NativeAdType.NATIVE)).build()
        NativeAdLoader.load(adRequest, object : NativeAdLoaderCallback {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                // Called when a native ad is successfully loaded and is ready to be displayed.
                super.onNativeAdLoaded(nativeAd)
                Log.i(TAG, "onNativeAdLoaded: native ad was loaded.")
                loadSuccessCount++
                if(activity.isDestroyed){
                    nativeAd.destroy()
                    return
                }
                setListener(nativeAd, activity)
                activity.checkRunOnMainThread {
                    displayNativeAd(nativeAd, viewAd)
                    shimmerContainer?.stopShimmer()
                    shimmerContainer?.hideShimmer()

                }


            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Called when an native ad request failed.
                Log.i(TAG, "onAdFailedToLoad: $adError")

                activity.checkRunOnMainThread {
                    // Since entry required screenCode to equal "screen_native_full_preview", a
                    // failure leaves the layout with its running shimmer and close icon, and no
                    // callback reports it.
                    if(screenCode != "screen_native_full_preview"){
                        shimmerContainer?.stopShimmer()
                        shimmerContainer?.hideShimmer()
                        shimmerContainer?.visibility = View.GONE
                        container.visibility = View.GONE
                    }

                }
            }
        })
    }


    private fun getAssetViewVisibility(asset: Any?): Int {
        return if (asset == null) View.INVISIBLE else View.VISIBLE
    }

}
