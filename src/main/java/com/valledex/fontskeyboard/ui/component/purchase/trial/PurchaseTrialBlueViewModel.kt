/*
 * ViewModel for a trial purchase screen. It keeps the Play Billing product list, reads the weekly
 * and yearly base plans chosen by fromBeforeHome, and posts their formatted prices through
 * LiveData. When buy is tapped with a network present, it emits the product to launch.
 * fromBeforeHome must be set before productDetails is assigned, because the setter picks plan IDs
 * at assignment time. The class also logs purchase events to Firebase Analytics and runs a
 * repeating banner animation that pause and resume gate.
 */
package com.valledex.fontskeyboard.ui.component.purchase.trial

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PurchaseTrialBlueViewModel(
    application: Application
) : BaseViewModel(application) {
    companion object {
        private const val TAG = "PurchaseTrialBlueViewModel"

        const val YEAR_COST = "keyboard-year-inapp"
        const val WEEK_COST = "keyboard-week-inapp"
        const val WEEK_TRIAL = "keyboard-week-inapp-freetrial"

        const val YEAR_COST_BEFORE_HOME = "keyboard-year-before-home"
        const val WEEK_COST_BEFORE_HOME = "keyboard-week-before-home"
        const val WEEK_TRIAL_BEFORE_HOME = "keyboard-week-before-home-freetrial"
    }

    /**
     * The selected plan, which onClickBuyPremium and logPurchasedEvent compare against the plan
     * constants. logPurchasedEvent maps only WEEK_COST and YEAR_COST, so the before-home IDs fall
     * through to the unknown prefix.
     */
    internal var tagPlanId = YEAR_COST
    /**
     * Only the productDetails setter refills this list, replacing it wholesale and keeping the
     * caller's order.
     */
    private val productDetailsList: ArrayList<ProductDetails> = ArrayList()

    // Only switches the plan when coming from before-home; resetting to false keeps the current plan
    internal var fromBeforeHome = false
        set(value) {
            field = value
            if (value) {
                tagPlanId = if (value) YEAR_COST_BEFORE_HOME else YEAR_COST
            }
        }

    private val _launchPurchaseFlow: MutableLiveData<ProductDetails> by lazy { MutableLiveData() }
    internal val launchPurchaseFlow: LiveData<ProductDetails> = _launchPurchaseFlow

    /**
     * First is whether the weekly trial offer exists, second is the formatted price of the weekly
     * plan's first pricing phase.
     */
    private val _priceWeeklyCost: MutableLiveData<Pair<Boolean, String>> by lazy { MutableLiveData() }
    internal val priceWeeklyCost: LiveData<Pair<Boolean, String>> = _priceWeeklyCost

    /**
     * First is the yearly formatted price, second is the per-week string built by getPricePerWeek.
     */
    private val _priceYearlyCost: MutableLiveData<Pair<String, String>> by lazy { MutableLiveData() }
    internal val priceYearlyCost: LiveData<Pair<String, String>> = _priceYearlyCost

    /**
     * Set to true when a network is found at the buy tap, otherwise false.
     */
    private val _isCheckInternet: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    internal val isCheckInternet: LiveData<Boolean> = _isCheckInternet

    internal var hasOffer = false
    /**
     * The bannerAnim loop reads this from an IO thread; resume and pause toggle it.
     */
    internal var isScreenShowing: Boolean = true
    var startFromIntro: Boolean = false
    /**
     * Each matching weekly or yearly plan overwrites this, so the last one processed wins.
     */
    internal var currencyCode: String = "USD"

    internal fun resume() {
        isScreenShowing = true
    }

    internal fun pause() {
        isScreenShowing = false
    }

    /**
     * With a network but an empty product list, only the true connectivity value is posted and no
     * purchase flow starts.
     */
    internal fun onClickBuyPremium(context: Context) {
        if (isNetworkAvailable(context)) {
            _isCheckInternet.postValue(true)
            if (productDetailsList.isNotEmpty()) {
                // .value needs the main thread, unlike the postValue calls. With no plan IDs
                // matching the year plan, the first product is used, otherwise the last, so this
                // depends on the order given to productDetails.
                _launchPurchaseFlow.value =
                    if (tagPlanId != if (fromBeforeHome) YEAR_COST_BEFORE_HOME else YEAR_COST) {
                        productDetailsList.first()
                    } else {
                        productDetailsList.last()
                    }
            }
        } else {
            _isCheckInternet.postValue(false)
        }
    }

    /**
     * fromBeforeHome is read once per assignment, so changing it afterwards does not re-read
     * prices. postValue hands the results to the main thread.
     */
    internal var productDetails: List<ProductDetails>
        get() = productDetailsList
        set(prodDetailsList) {
        val weeklyPlan = if (fromBeforeHome) WEEK_COST_BEFORE_HOME else WEEK_COST
        val yearlyPlan = if (fromBeforeHome) YEAR_COST_BEFORE_HOME else YEAR_COST

        productDetailsList.clear()
        productDetailsList.addAll(prodDetailsList)

        prodDetailsList.forEach { productDetails ->
            productDetails.subscriptionOfferDetails?.forEach {
                when (it.basePlanId) {
                    weeklyPlan -> {
                        // This is recomputed for every matching weekly offer entry by scanning all
                        // products, and gives the same result each time.
                        hasOffer = hasWeeklyTrialOffer(prodDetailsList)
                        // first() needs a non-empty phase list; the ?.let only skips a null
                        // element.
                        it.pricingPhases.pricingPhaseList.first()?.let { pricingPhase ->
                            _priceWeeklyCost.postValue(hasOffer to pricingPhase.formattedPrice)
                            currencyCode = pricingPhase.priceCurrencyCode
                        }
                    }

                    yearlyPlan -> {
                        it.pricingPhases.pricingPhaseList.first()?.let { pricingPhase ->
                            val pricePerWeek = getPricePerWeek(pricingPhase, yearlyPlan)
                            _priceYearlyCost.postValue(pricingPhase.formattedPrice to pricePerWeek)
                            currencyCode = pricingPhase.priceCurrencyCode
                        }
                    }
                }
            }
        }
    }

    /**
     * True only if some offer pairs the weekly base plan with the trial offer ID, both chosen by
     * fromBeforeHome.
     */
    private fun hasWeeklyTrialOffer(prodDetailsList: List<ProductDetails>): Boolean {
        val requiredOfferId = if (fromBeforeHome) {
            WEEK_TRIAL_BEFORE_HOME
        } else {
            WEEK_TRIAL
        }
        val requiredBasePlanId = if (fromBeforeHome) {
            WEEK_COST_BEFORE_HOME
        } else {
            WEEK_COST
        }
        return prodDetailsList.flatMap { it.subscriptionOfferDetails ?: emptyList() }
            .any { it.basePlanId == requiredBasePlanId && it.offerId == requiredOfferId }
    }

    /**
     * Builds the weekly price by putting the digits of the computed amount into the
     * digit positions of the formatted price, keeping its currency symbols.
     */
    private fun getPricePerWeek(
        pricingPhase: ProductDetails.PricingPhase?,
        basePlanID: String
    ): String {
        // Example: formattedPrice "$520" with 520000000 micros on a year plan gives 520/52 = 10,
        // so num is "10". The reversed template is "###$", and filling it with '0' then '1' gives
        // "01#$". Dropping the unused '#' and reversing back yields "$10".
        return if (pricingPhase != null) {
            val priceValue = pricingPhase.priceAmountMicros / 1e6
            // Only the two yearly IDs are divided. toInt truncates the fraction, so 29.99/52 ≈
            // 0.58 becomes "0".
            val num = (if (basePlanID == YEAR_COST || basePlanID == YEAR_COST_BEFORE_HOME) {
                priceValue / 52
            } else {
                priceValue
            }).toInt().toString()
            Log.e(TAG, "getPricePerWeek: num = $num")
            var base = pricingPhase.formattedPrice.map { if (it.isDigit()) '#' else it }
                .joinToString("").reversed().trim()
            num.reversed().forEach { digit ->
                base = if (base.contains("#")) {
                    base.replaceFirst("#", digit.toString())
                } else {
                    base + digit
                }
            }
            Log.e(TAG, "getPricePerWeek: base = $base")
            base.replace("#", "").reversed()
        } else {
            "null"
        }
    }

    /**
     * Returns false when there is no active network or it is not connected.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Logs an event named from the plan prefix plus "intro" or "inapp", then a second general
     * event for the same origin.
     */
    internal fun logPurchasedEvent() {
        val planType = when (tagPlanId) {
            WEEK_COST -> "EC_purchase_week_"
            YEAR_COST -> "EC_purchase_year_"
            else -> "unknown_subscription_"
        }
        val strIntro = if (startFromIntro) {
            "intro"
        } else {
            "inapp"
        }
        FirebaseAnalytics.getInstance(getApplication<Application>()).apply {
            logEvent(planType + strIntro, Bundle())
            if (startFromIntro) {
                logEvent("EC_purchase_intro", Bundle())
            } else {
                logEvent("EC_purchase_inapp", Bundle())
            }
        }
    }

    /**
     * Every 1250 ms on the IO dispatcher, anim runs while the screen is showing. The loop ends
     * when the returned Job or viewModelScope is cancelled, and anim itself runs on an IO thread.
     */
    internal fun bannerAnim(anim: () -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                if (isScreenShowing) {
                    anim.invoke()
                }
                delay(1250)
            }
        }
    }
}
