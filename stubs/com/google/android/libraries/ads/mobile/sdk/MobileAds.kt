// Stand-in for Google Mobile Ads, next-generation SDK (com.google.android.libraries.ads.mobile.sdk),
// which no registry here serves. There is no ad server: MobileAds.initialize completes at once,
// and every load answers after a post to the main thread, with a plain placeholder ad or, while
// StandIn.failLoads is on, with a no-fill error.
package com.google.android.libraries.ads.mobile.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener

object MobileAds {
    @Volatile
    var isInitialized = false
        private set

    fun initialize(context: Context, config: InitializationConfig, listener: OnAdapterInitializationCompleteListener) {
        isInitialized = true
        listener.onAdapterInitializationComplete(InitializationStatus(config.applicationId))
    }
}

/** The stand-in's own parts: the no-fill switch, and the load and preload mechanics. */
object StandIn {
    /** While on, every load and preload fails with no fill, as an ad server without ads answers. */
    @JvmField
    @Volatile
    var failLoads = false

    internal val main = Handler(Looper.getMainLooper())

    internal fun noFill(adUnitId: String) = LoadAdError(LoadAdError.NO_FILL, "No ad to show for $adUnitId")

    internal fun <T> load(adUnitId: String, make: () -> T, callback: AdLoadCallback<T>) {
        main.post {
            if (failLoads) callback.onAdFailedToLoad(noFill(adUnitId)) else callback.onAdLoaded(make())
        }
    }

    /** Preloaded ads by preload id: filled after start, refilled as ads are taken, as the SDK's preloaders do. */
    internal class Preloads<T>(private val make: (String) -> T) {
        private val pools = HashMap<String, ArrayDeque<T>>()
        private val callbacks = HashMap<String, PreloadCallback>()

        fun start(preloadId: String, config: PreloadConfiguration, callback: PreloadCallback): Boolean {
            synchronized(this) { if (callbacks.put(preloadId, callback) != null) return false }
            main.post { refill(preloadId) }
            return true
        }

        fun isAdAvailable(preloadId: String): Boolean = refill(preloadId)

        fun pollAd(preloadId: String): T? {
            refill(preloadId)
            val ad = synchronized(this) { pools[preloadId]?.removeFirstOrNull() } ?: return null
            callbacks[preloadId]?.onAdsExhausted(preloadId)
            refill(preloadId)
            return ad
        }

        /** Loads one ad into an empty pool of a started preload id; true when the pool holds one. */
        private fun refill(preloadId: String): Boolean {
            val callback = synchronized(this) { callbacks[preloadId] } ?: return false
            synchronized(this) { if (pools[preloadId]?.isNotEmpty() == true) return true }
            if (failLoads) {
                callback.onAdFailedToPreload(preloadId, noFill(preloadId))
                return false
            }
            synchronized(this) { pools.getOrPut(preloadId) { ArrayDeque() }.add(make(preloadId)) }
            callback.onAdPreloaded(preloadId, ResponseInfo(preloadId))
            return true
        }
    }
}
