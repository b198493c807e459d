/*
 * Keeps at most one loaded app-open ad and shows it over the activity the user returns to. fetchAd
 * fills appOpenAd. showAdIfAvailable takes the ad, clears the field, shows a non-cancelable cover
 * dialog and then the ad after the delay. Every path after the cover appears ends in finishShow,
 * which resets isShowingAd, records the time and loads the next ad. isLoading, appOpenAd and
 * isShowingAd are the state shared between these calls.
 */
package com.zenlavo.ads

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zenlavo.ads.databinding.DialogLoadingBeforeShowingOpenBinding
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app-open ad shown when the user comes back to the app: InterstitialUtil creates it after the
 * SDK starts, MyApplication calls showAdIfAvailable on return. A "welcome back" cover shows for
 * DELAY_OPEN_ADS first; the shown ad's dismissal stamps InterstitialUtil.lastTimeOpenAd, and the
 * next ad is loaded.
 */
class AppOpenManager(private val application: Application) {
    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowingAd = false

    /**
     * True only when all three hold: the master switch is on, Utils.checkLimitAd reports no click
     * limit reached, and the IS_SHOW_OPEN_ADS Remote Config flag is on.
     */
    fun isShowOpenAd(): Boolean = AdsSharedManager.isEnableAds && !Utils.checkLimitAd(application) &&
        FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_OPEN_ADS)

    fun fetchAd() {
        // Returns quietly while a load is running, while an unused ad is still held, or before the
        // SDK is initialized, so callers can call it at any time.
        if (isLoading || appOpenAd != null || !MobileAds.isInitialized) return
        isLoading = true
        val adRequest = AdRequest.Builder(application.getString(R.string.id_admob_open_ads)).build()
        AppOpenAd.load(adRequest, object : AdLoadCallback<AppOpenAd> {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                // isLoading is cleared on both outcomes, so a later fetchAd can try again; a
                // failed load leaves appOpenAd null.
                isLoading = false
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i(TAG, "onAdFailedToLoad: $adError")
                isLoading = false
            }
        })
    }

    fun showAdIfAvailable(activity: Activity) {
        if (isShowingAd || !CheckShowAdsUtil.checkShowOpenAd(activity)) return
        // Another full-screen ad is up (the user comes back from its click): no open ad over it.
        if (InterstitialUtil.getInstance().isShowing || RewardedVideoAds.instance.isShowing ||
            RewardedVideoAdsForDiy.instance.isShowing) return
        val ad = appOpenAd
        if (ad == null) {
            // With no ad loaded, nothing is shown this time; a load starts if allowed, so a later
            // return can show one.
            if (CheckShowAdsUtil.checkLoadOpenAd(activity)) fetchAd()
            return
        }
        // An app-open ad is shown once, so the field is cleared first; this also lets the fetchAd
        // in finishShow load a fresh ad.
        appOpenAd = null
        // Set before the delay, so a second return while the cover is up does not start another
        // show.
        isShowingAd = true
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(DialogLoadingBeforeShowingOpenBinding.inflate(activity.layoutInflater).root)
        dialog.setCancelable(false)
        dialog.show()
        Handler(Looper.getMainLooper()).postDelayed({
            // If the activity finished during the delay, the ad is dropped unshown and finishShow
            // still resets the state.
            if (activity.isFinishing || activity.isDestroyed) {
                finishShow(dialog)
                return@postDelayed
            }
            ad.adEventCallback = object : AppOpenAdEventCallback {
                override fun onAdDismissedFullScreenContent() = finishShow(dialog)

                override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                    Log.i(TAG, "onAdFailedToShowFullScreenContent: $fullScreenContentError")
                    finishShow(dialog)
                }

                override fun onAdClicked() = Utils.logAdClickEvent(activity)

                override fun onAdPaid(value: AdValue) = Utils.setTrackRevenueByAdjust(value.valueMicros, value.currencyCode)
            }
            ad.show(activity)
        }, DELAY_OPEN_ADS)
    }

    private fun finishShow(dialog: Dialog) {
        isShowingAd = false
        InterstitialUtil.getInstance().lastTimeOpenAd = System.currentTimeMillis()
        try {
            // The dialog's window may already be gone along with its activity, so an error from
            // dismiss is ignored.
            dialog.dismiss()
        } catch (e: Exception) {
        }
        fetchAd()
    }

    companion object {
        private const val TAG = "AppOpenManager"
    }
}
