/*
 * Stores fetched subscription product details in the view model and picks the yearly base plan
 * that matches the trial-purchase flag. It then publishes that plan's price, price-per-week text
 * and currency. Finally it records whether a trial plan exists and reports that through the
 * callback.
 */
package com.valledex.fontskeyboard.ui.component.home

import com.android.billingclient.api.ProductDetails

fun HomeViewModel.applyProductDetails(prodDetailsList: List<ProductDetails>, showTrial: (Boolean) -> Unit) {
    // An empty list leaves the previous details and prices untouched.
    if (prodDetailsList.isEmpty()) {
        return
    }
    productDetailsList.clear()
    prodDetailsList.let {
        productDetailsList.addAll(it)
        val basePlanId = if (this.isUseBlueTrialPurchase) {
            "fonts-keyboard-yearly-cost"
        } else {
            "asm-fonts-keyboard-yearly-cost"
        }
        // Only the first product's offers are scanned.
        val offerDetails = it[0].subscriptionOfferDetails
        offerDetails?.indices?.forEach { i ->
            offerDetails[i].pricingPhases.pricingPhaseList.indices.forEach { j ->
                val price = offerDetails[i].pricingPhases.pricingPhaseList[j].formattedPrice
                if (offerDetails[i].basePlanId == basePlanId) {
                    // Every pricing phase of the matching plan overwrites these fields, so the
                    // last phase wins.
                    this.doublePriceYearly = getDoublePrice(offerDetails[i].pricingPhases.pricingPhaseList[j])
                    this.lessThanPrice = getPricePerWeekYearRound(offerDetails[i].pricingPhases.pricingPhaseList[j]) ?: ""
                    this._priceYearlyCost.postValue(price)
                    offerDetails[i].pricingPhases.pricingPhaseList.first()
                        ?.let { pricingPhase ->
                            this.currencyCode = pricingPhase.priceCurrencyCode
                        }
                }
            }
        }
        this.hasTrialPurchase = hasPurchaseTrialPlan(it)
        showTrial(this.hasTrialPurchase)
    }
}
