/*
 * Answers whether an interstitial, native or open ad may be loaded or shown. Each check returns
 * false at the first condition that fails among the global AdsSharedManager.isEnableAds switch,
 * Utils.checkLimitAd and a Firebase Remote Config boolean for that ad format. The object keeps no
 * state of its own, and every call reads these flags again, so an activated Remote Config change
 * takes effect on the next call.
 */
package com.zenlavo.ads

import android.app.Activity
import android.app.Application

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object CheckShowAdsUtil {

    /**
     * Each helper asks FirebaseRemoteConfig for its key on every call instead of caching the
     * value, so the checks below always see the currently activated setting.
     */
    private fun isShowInterstitial(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_INTER_ADS)

    private fun isShowNative(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_NATIVE)

    private fun isShowOpenAd(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_OPEN_ADS)


    /**
     * Check condition for load inter ads show at Application
     */
    internal fun checkLoadInterAd(application: Application): Boolean {
        if (!AdsSharedManager.isEnableAds) return false
        if (Utils.checkLimitAd(application)) return false
        if (!isShowInterstitial()) return false
        return true
    }

    /**
     * Check condition for load inter ads show at Activity
     */
    internal fun checkLoadInterAd(activity: Activity): Boolean {
        if (!AdsSharedManager.isEnableAds) return false
        if (Utils.checkLimitAd(activity)) return false
        if (!isShowInterstitial()) return false
        return true
    }

    /**
     * Check condition for open ads show
     */
    internal fun checkLoadOpenAd(activity: Activity): Boolean {
        // Unlike checkShowOpenAd, this load check looks only at the ad limit; neither isEnableAds
        // nor IS_SHOW_OPEN_ADS is consulted here.
        if (Utils.checkLimitAd(activity)) return false
        return true
    }

    internal fun checkShowInterAd(activity: Activity): Boolean {
        if (!AdsSharedManager.isEnableAds) return false
        if (!isShowInterstitial()) return false
        if (Utils.checkLimitAd(activity)) return false
        return true
    }

    fun checkShowNativeAd(activity: Activity): Boolean {
        if (!isShowNative()) return false
        if (!AdsSharedManager.isEnableAds) return false
        // A destroyed or finishing activity returns false before the limit check runs, so
        // Utils.checkLimitAd is never called with such an activity on this path.
        if (activity.isDestroyed || activity.isFinishing) return false
        if (Utils.checkLimitAd(activity)) return false
        return true
    }

    /**
     * Check condition for native ads show without an activity
     */
    fun checkShowNativeAd(): Boolean {
        // Same rules as the Activity overload minus the lifecycle test, with the limit checked
        // through the argument-less Utils.checkLimitAd.
        if (!isShowNative()) return false
        if (!AdsSharedManager.isEnableAds) return false
        if (Utils.checkLimitAd()) return false
        return true
    }

    internal fun checkShowOpenAd(activity: Activity): Boolean {
        if (!AdsSharedManager.isEnableAds) return false
        if (Utils.checkLimitAd(activity)) return false
        if (!isShowOpenAd()) return false
        return true
    }
}
