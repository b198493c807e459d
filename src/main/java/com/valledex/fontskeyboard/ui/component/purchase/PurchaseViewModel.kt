/*
 * Backs a subscription purchase screen. It stores Play Billing product details and publishes
 * formatted weekly, monthly and yearly prices, plus derived per-week prices, as LiveData. On a buy
 * click while online, it emits the first stored product. setProduct must run before
 * onClickBuyPremium, because nothing is launched while the stored list is empty. A repeating
 * timer, started by resume and cancelled by pause, raises a position counter exposed through
 * rvPos. logPurchasedEvent builds analytics event names from tagPlanId and startFromIntro.
 */
package com.valledex.fontskeyboard.ui.component.purchase

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.ui.component.purchase.adapter.Plans
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

/**
 * getApplication supplies the locale for price formatting and the context for analytics, so no
 * Activity reference is held.
 */
class PurchaseViewModel(application: Application) : BaseViewModel(application) {

    private val TAG = PurchaseViewModel::class.java.name

    /**
     * Copy of the last non-empty list given to setProduct; only index 0 is ever read, both for
     * prices and for the purchase flow.
     */
    private val productDetailsList = mutableListOf<ProductDetails>()

    /**
     * The public LiveData on the next line reads this delegate during construction, so the lazy
     * value is created at once.
     */
    private val _launchPurchaseFlow by lazy { MutableLiveData<ProductDetails>() }
    internal val launchPurchaseFlow: LiveData<ProductDetails> = _launchPurchaseFlow


    private val _priceWeeklyCost by lazy { MutableLiveData<String>() }
    internal val priceWeeklyCost: LiveData<String> = _priceWeeklyCost

    private val _priceMonthlyCost by lazy { MutableLiveData<String>() }
    internal val priceMonthlyCost: LiveData<String> = _priceMonthlyCost

    private val _priceYearlyCost by lazy { MutableLiveData<String>() }
    internal val priceYearlyCost: LiveData<String> = _priceYearlyCost

    private val _isCheckInternet by lazy { MutableLiveData<Boolean>() }
    internal val isCheckInternet: LiveData<Boolean> = _isCheckInternet

    var startFromIntro: Boolean = false

    // Monthly
    private val _pricePerWeekMonthly by lazy { MutableLiveData<String>() }
    internal val pricePerWeekMonthly: LiveData<String> = _pricePerWeekMonthly

    // Yearly
    var doublePricePerWeekYearly: String = ""
    private val _pricePerWeekYearly by lazy { MutableLiveData<String>() }
    internal val pricePerWeekYearly: LiveData<String> = _pricePerWeekYearly

    internal val plans: Array<Plans> = Plans.entries.toTypedArray()

    /**
     * Defaults to the yearly base plan id and is read only by logPurchasedEvent, so the value set
     * before a purchase decides the event prefix.
     */
    var tagPlanId: String = "asm-fonts-keyboard-yearly-cost"

    /**
     * pos starts at 1 and grows by scale on each 500 ms tick without any bound, so with scale 1 it
     * rises by 2 per second.
     */
    private var pos = 1
    private var scale = 1
    private val _rvPost = MutableLiveData<Int>()
    val rvPos: LiveData<Int> = _rvPost

    internal fun resume() {
        timer.start()
    }

    internal fun pause() {
        timer.cancel()
    }

    /**
     * isCheckInternet is posted asynchronously, while launchPurchaseFlow is set synchronously, so
     * on the main thread observers see the product before the connectivity flag. When offline,
     * only the false flag is sent.
     */
    internal fun onClickBuyPremium(context: Context) {
        if (isNetworkAvailable(context = context)) {
            _isCheckInternet.postValue(true)
            if (productDetailsList.isNotEmpty())
                _launchPurchaseFlow.value = productDetailsList[0]
        } else {
            _isCheckInternet.postValue(false)
        }
    }

    /**
     * Converts micros to currency units after doubling. For example, 4,990,000 USD micros becomes
     * 9,980,000 / 1,000,000 = 9.98, which formats as "$9.98" in an en-US locale.
     */
    private fun getDoublePrice(pricingPhase: ProductDetails.PricingPhase?): String {
        if (pricingPhase == null) return ""
        val locale = getApplication<Application>().resources.configuration.locales[0]
        // 1. Doubled price
        val originalPrice =
            BigDecimal.valueOf(pricingPhase.priceAmountMicros)
                .multiply(BigDecimal.valueOf(2))
                .divide(BigDecimal("1000000"), 6, RoundingMode.HALF_UP)


        // 2. Currency
        val currency = Currency.getInstance(pricingPhase.priceCurrencyCode)

        // 3. Setup formatter
        val formatter = NumberFormat.getCurrencyInstance(locale)
        formatter.currency = currency
        // Currency.defaultFractionDigits returns -1 for pseudo-currencies, so the value is clamped
        // to 0 before it is used as a digit count.
        val digits = currency.defaultFractionDigits.coerceAtLeast(0)
        formatter.minimumFractionDigits = digits
        formatter.maximumFractionDigits = digits
        formatter.isGroupingUsed = true

        // 4. Format with the currency's fraction digits
        return formatter.format(originalPrice.setScale(currency.defaultFractionDigits.coerceAtLeast(0), RoundingMode.HALF_UP))
    }

    internal fun setProduct(prodDetailsList: MutableList<ProductDetails>, context: Context) {
        if (prodDetailsList.isNotEmpty()) {
            productDetailsList.clear()
            productDetailsList.addAll(prodDetailsList)
            // Walks every offer of the first product and every pricing phase in it. Several posts
            // to one LiveData before the main thread runs deliver only the last, so the last
            // matching phase wins.
            prodDetailsList[0].subscriptionOfferDetails?.indices?.forEach { i ->
                prodDetailsList[0].subscriptionOfferDetails?.get(i)?.pricingPhases?.pricingPhaseList?.indices?.forEach { k ->
                    val price = prodDetailsList[0].subscriptionOfferDetails?.get(i)?.pricingPhases?.pricingPhaseList?.get(k)?.formattedPrice
                    // currencyCode is overwritten on each phase with the first phase's code of the
                    // current offer.
                    prodDetailsList[0].subscriptionOfferDetails?.get(i)?.pricingPhases?.pricingPhaseList?.first()?.let {
                        currencyCode = it.priceCurrencyCode
                    }
                    // Offers with any other basePlanId are skipped. The weekly plan gets no
                    // per-week value because its price is already weekly.
                    when (prodDetailsList[0].subscriptionOfferDetails?.get(i)?.basePlanId) {
                        "asm-fonts-keyboard-monthly-cost" -> {
                            _priceMonthlyCost.postValue(price)
                            _pricePerWeekMonthly.postValue(getPricePerWeek(prodDetailsList[0].subscriptionOfferDetails?.get(i)?.pricingPhases?.pricingPhaseList?.get(k), prodDetailsList[0].subscriptionOfferDetails?.get(i)?.basePlanId))
                        }

                        "asm-fonts-keyboard-weekly-cost" -> {
                            _priceWeeklyCost.postValue(price)
                        }

                        "asm-fonts-keyboard-yearly-cost" -> {
                            // A null phase yields null here, so the field falls back to an empty
                            // string.
                            doublePricePerWeekYearly = getPricePerWeekBeforeSalesYear(prodDetailsList[0].subscriptionOfferDetails?.get(i)?.pricingPhases?.pricingPhaseList?.get(k))
                                ?: ""
                            _priceYearlyCost.postValue(price)
                            _pricePerWeekYearly.postValue(
                                getPricePerWeek(
                                    prodDetailsList[0].subscriptionOfferDetails?.get(i)?.pricingPhases?.pricingPhaseList?.get(
                                        k
                                    ),
                                    prodDetailsList[0].subscriptionOfferDetails?.get(i)?.basePlanId
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Divides the yearly price by 26, truncates to a whole number, and writes those digits into
     * the digit slots of formattedPrice. For example, "¥800" (800,000,000 micros) gives 30.77,
     * then "30", and the result is "¥30".
     */
    private fun getPricePerWeekBeforeSalesYear(pricingPhase: ProductDetails.PricingPhase?): String? {
        if (pricingPhase == null) return null
        val num = pricingPhase?.let {
            val amountWeeks = (((it.priceAmountMicros) / 1000000.0) / (26))
            amountWeeks.toInt().toString()
        }
        Log.e(TAG, "getPricePerWeek: num = $num")
        // Replace every digit of the formatted price with a placeholder, then fill in the new digits
        val basePrice = pricingPhase?.formattedPrice?.map {
            // Every digit becomes a "#" slot, while the symbol, separators and spaces are kept.
            // The string is reversed so that filling starts from the rightmost slot.
            if (it.isDigit()) "#" else it
        }?.joinToString("")?.reversed()
        val newPrice = num?.reversed()?.map {
            return@map it
        }
        var base = basePrice?.trim()

        newPrice?.forEach {
            if (base?.contains("#") == true) {
                base = base?.replaceFirst("#", it.toString())
            } else base += it
        }

        Log.e(TAG, "getPricePerWeek: base = $base")

        // Slots left unfilled are dropped, and reversing again restores the original order. If the
        // number has more digits than slots, the extra digits are appended and end up at the
        // front.
        return base?.replace("#", "")?.reversed()
    }

    /**
     * Monthly prices are divided by 4, yearly prices by 52, and other plans are left unchanged.
     * toInt drops the fraction, so a 4.99 monthly price gives 1.2475, which becomes "1".
     */
    private fun getPricePerWeek(
        pricingPhase: ProductDetails.PricingPhase?,
        basePlanID: String?
    ): String? {
        if (pricingPhase == null) return null
        val num = pricingPhase?.let {
            val amountWeeks = ((it.priceAmountMicros) / 1000000.0).let {
                when (basePlanID) {
                    "asm-fonts-keyboard-monthly-cost" -> {
                        it / (4)
                    }

                    "asm-fonts-keyboard-yearly-cost" -> {
                        it / 52
                    }

                    else -> {
                        it
                    }
                }
            }
            amountWeeks.toInt().toString()
        }
        Log.e(TAG, "getPricePerWeek: num = $num")
        // Replace every digit of the formatted price with a placeholder, then fill in the new digits
        val basePrice = pricingPhase?.formattedPrice?.map {
            if (it.isDigit()) "#" else it
        }?.joinToString("")?.reversed()
        val newPrice = num?.reversed()?.map {
            return@map it
        }
        var base = basePrice?.trim()

        newPrice?.forEach {
            if (base?.contains("#") == true) {
                base = base?.replaceFirst("#", it.toString())
            } else base += it
        }

        Log.e(TAG, "getPricePerWeek: base = $base")

        return base?.replace("#", "")?.reversed()
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }


    /**
     * Counts down 10 s in 500 ms ticks. onFinish restarts the timer, so ticks keep coming until
     * pause cancels it.
     */
    private val timer = object : CountDownTimer(10000, 500) {
        override fun onTick(millisUntilFinished: Long) {
            pos += scale
            _rvPost.postValue(pos)
        }

        override fun onFinish() {
            start()
        }
    }

    /**
     * Stays USD until setProduct copies the code from a pricing phase.
     */
    internal var currencyCode = "USD"

    /**
     * The event name is the plan prefix plus "intro" or "inapp". For example, the yearly plan from
     * intro gives "EC_purchase_year_intro". A second, plan-independent event is then logged. Both
     * events carry an empty Bundle.
     */
    internal fun logPurchasedEvent() {
        var base = ""
        base += when (tagPlanId) {
            "asm-fonts-keyboard-weekly-cost" -> {
                "EC_purchase_week_"
            }

            "asm-fonts-keyboard-monthly-cost" -> {
                "EC_purchase_month_"
            }

            "asm-fonts-keyboard-yearly-cost" -> {
                "EC_purchase_year_"
            }

            else -> {
                "unknown_subscription_"
            }
        }

        base += if (startFromIntro) "intro" else "inapp"

        val _firebaseAnalytics = FirebaseAnalytics.getInstance(getApplication())
        _firebaseAnalytics.logEvent(base, Bundle())

        if (startFromIntro) {
            _firebaseAnalytics.logEvent("EC_purchase_intro", Bundle())
        } else {
            _firebaseAnalytics.logEvent("EC_purchase_inapp", Bundle())
        }
    }

    /**
     * Seven keyboard drawable resource ids, kept in order 1 to 7.
     */
    internal val imgList = intArrayOf(
        R.drawable.img_keyboard_1,
        R.drawable.img_keyboard_2,
        R.drawable.img_keyboard_3,
        R.drawable.img_keyboard_4,
        R.drawable.img_keyboard_5,
        R.drawable.img_keyboard_6,
        R.drawable.img_keyboard_7
    )
}
