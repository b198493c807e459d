// Stand-in for the Adjust SDK (com.adjust.sdk), which no registry here serves: the set-up, session
// and tracking calls are written to the log, nothing is sent.
package com.adjust.sdk

import android.content.Context
import android.util.Log

enum class LogLevel { VERBOSE }

/**
 * The context is not kept, unlike the Adjust SDK's config, which holds it for initSdk.
 */
class AdjustConfig(context: Context, val appToken: String, val environment: String) {
    var logLevel: LogLevel? = null
        private set
    var preinstallTracking = false
        private set

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    fun enablePreinstallTracking() {
        preinstallTracking = true
    }

    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

class AdjustEvent(val eventToken: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }

    override fun toString() = "event $eventToken $revenue $currency"
}

class AdjustAdRevenue(val source: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }

    override fun toString() = "ad revenue $source $revenue $currency"
}

object Adjust {
    private const val TAG = "Adjust"

    fun initSdk(config: AdjustConfig) {
        Log.i(TAG, "initSdk: ${config.environment}")
    }

    fun onResume() {
        Log.i(TAG, "onResume")
    }

    fun onPause() {
        Log.i(TAG, "onPause")
    }

    fun trackEvent(event: AdjustEvent) {
        Log.i(TAG, "trackEvent: $event")
    }

    fun trackAdRevenue(adRevenue: AdjustAdRevenue) {
        Log.i(TAG, "trackAdRevenue: $adRevenue")
    }
}
