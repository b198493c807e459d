package com.zenlavo.ads

/**
 * Told by NativeAdsLanguageUtil when the language screen's loading overlay may go: once an ad has
 * loaded, or once both requests have finished.
 */
interface LoadingCallback {
    fun hideLoading()
}
