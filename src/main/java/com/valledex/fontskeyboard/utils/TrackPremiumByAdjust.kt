package com.valledex.fontskeyboard.utils

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.Purchase

/** The Adjust event that counts premium subscriptions bought in the app. */
private const val PREMIUM_EVENT_TOKEN = "premium"

/**
 * Reports an acknowledged premium subscription to Adjust as the premium event. A Purchase holds
 * no price, so the event carries no revenue; the products and the plan's currency are logged.
 */
fun setTrackPremiumByAdjust(purchases: Purchase, currency: String) {
    Adjust.trackEvent(AdjustEvent(PREMIUM_EVENT_TOKEN))
    Log.i("setTrackPremiumByAdjust", "setTrackPremiumByAdjust: ${purchases.products} $currency")
}
