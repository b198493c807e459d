package com.valledex.fontskeyboard.utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.Purchase

/** The Adjust event that counts premium subscriptions bought in the app. */
private const val PREMIUM_EVENT_TOKEN = "premium"

/**
 * Reports an acknowledged premium subscription to Adjust, once per purchase: the purchase token is
 * the event's order id, which Adjust uses to drop repeats. The price is not known here, so the
 * products and the currency of the plan go along as callback parameters.
 */
fun setTrackPremiumByAdjust(purchases: Purchase, currency: String) {
    val event = AdjustEvent(PREMIUM_EVENT_TOKEN)
    event.setOrderId(purchases.purchaseToken)
    event.addCallbackParameter("products", purchases.products.joinToString(","))
    event.addCallbackParameter("currency", currency)
    Adjust.trackEvent(event)
}
