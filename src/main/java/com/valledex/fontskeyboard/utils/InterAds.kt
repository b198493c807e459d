package com.valledex.fontskeyboard.utils

import android.app.Activity
import android.content.Intent
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.ui.component.nativefull.NativeFullActivity
import com.zenlavo.ads.InterstitialLauncherUtil
import com.zenlavo.ads.InterstitialUtil

// A screen action behind an interstitial: next runs once the ad is closed, or at once when the
// ads package shows none (premium, rules, nothing loaded).

/** isBackAction false (the device back key, a first session without ads) goes on without an ad. */
fun Activity.actionShowInter(isBackAction: Boolean = true, next: () -> Unit) {
    if (!isBackAction) return next()
    InterstitialUtil.getInstance().showInterstitialAd(this, afterInter(next))
}

@JvmName("actionShowInterFor")
fun actionShowInter(activity: Activity, isBackAction: Boolean, next: () -> Unit) =
    activity.actionShowInter(isBackAction, next)

/** The splash screen's own interstitial, loaded while it shows. */
fun Activity.actionShowInterForLauncher(next: () -> Unit) =
    InterstitialLauncherUtil.instance.showInterstitialAd(this, object : InterstitialLauncherUtil.AdCloseListener {
        override fun onAdClosed() = next()
    })

/** Switching Home's tabs, under the navigation-bar rule. */
fun Activity.actionShowInterForHomeTab(next: () -> Unit) =
    InterstitialUtil.getInstance().showNavBarInterstitialAd(this, afterInter(next))

/** Switching the DIY tabs, under their own rule. */
fun Activity.actionShowInterForDiyTab(next: () -> Unit) =
    InterstitialUtil.getInstance().showInterstitialAdForDiyTab(this, afterInter(next))

/** Applying the special theme, with its own ad unit and no show rule. */
fun Activity.actionShowInterNonRuleForSpecial(next: () -> Unit) =
    InterstitialUtil.getInstance().showInterstitialAdNotCheckRule(this, afterInter(next))

/**
 * Runs next, then shows the native full-screen ad over the screen next opened, when the dismissed
 * interstitial asked for it (InterstitialUtil.showNativeFull, set on its dismissal once HomeActivity
 * has set isAfterHome, when Remote Config is_show_native_after_inter is on).
 */
private fun Activity.afterInter(next: () -> Unit) = object : InterstitialUtil.AdCloseListener {
    override fun onAdClosed(showed: Boolean) {
        next()
        val util = InterstitialUtil.getInstance()
        if (!util.showNativeFull) return
        util.showNativeFull = false
        AppSessionData.nativeFullInterShowing = true
        startActivity(Intent(this@afterInter, NativeFullActivity::class.java))
    }
}
