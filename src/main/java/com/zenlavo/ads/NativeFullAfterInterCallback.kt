package com.zenlavo.ads

/**
 * Told by NativeFullAdsUtil how the native ad requested while an interstitial was showing ended.
 */
interface NativeFullAfterInterCallback {
    fun onLoaded()
    fun onFailed()
}
